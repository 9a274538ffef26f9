/*
 * Runs on every living-entity tick event so that entities in the crusty_chunks:canshoot tag can
 * fire a burst rifle or an animated semi-automatic rifle. A GunCooldown value in the entity's
 * persistent data counts down by one per tick, and the fire check runs only when it is zero or
 * below. The shot is queued one tick later and handed to GenericRifleFireProcedure, with GunFiring
 * deciding whether a mob first faces its target.
 */
package net.mcreator.crustychunks.procedures;

import javax.annotation.Nullable;

import net.mcreator.crustychunks.CrustyChunksMod;
import net.mcreator.crustychunks.init.CrustyChunksModItems;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GunEntityDetectProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// The coordinates are read here on the tick, so the queued shot later reuses these values.
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Overload for direct callers; the null event is never read below.
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("crusty_chunks:canshoot")))) {
			// A cooldown of 3 drops to 2, 1, 0 over three ticks, and the fire check runs only on a
			// tick where it is already 0 or below.
			if (0 < entity.getPersistentData().m_128459_("GunCooldown")) {
				entity.getPersistentData().m_128347_("GunCooldown", (entity.getPersistentData().m_128459_("GunCooldown") - 1));
			} else {
				// Both rifle checks use the LivingEntity's stack; zombies pass even when GunFiring
				// is not positive.
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == CrustyChunksModItems.BURST_RIFLE.get()
						|| (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == CrustyChunksModItems.SEMI_AUTOMATIC_RIFLE_ANIMATED.get())
						&& (0 < entity.getPersistentData().m_128459_("GunFiring") || (entity instanceof Zombie))) {
					// When this runs, entity state is read again, but x, y and z stay at their
					// tick values.
					CrustyChunksMod.queueServerWork(1, () -> {
						if (null != (entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null)) {
							if (0 < entity.getPersistentData().m_128459_("GunFiring")) {
								// Faces from the eyes toward a point 1.25 above the target's base
								// coordinates before firing.
								entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(),
										(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_() + 1.25,
										(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_()));
								GenericRifleFireProcedure.execute(world, x, y, z, entity);
							}
						} else {
							// Without a target, the shot fires only when GunFiring is exactly 0,
							// which the outer gate allows for a Zombie; GunFiring is read a tick
							// later, so it may have changed.
							if (0 == entity.getPersistentData().m_128459_("GunFiring")) {
								GenericRifleFireProcedure.execute(world, x, y, z, entity);
							}
						}
					});
				}
			}
		}
	}
}
