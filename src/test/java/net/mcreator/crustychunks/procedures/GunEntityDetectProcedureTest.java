/*
 * Checks which entities fire arrows on their own tick. With no target, a zombie holding the burst
 * rifle shoots along its look on ticks 1, 12, 23 and 34. With a target, only an armed zombie whose
 * GunFiring is positive fires, and it fires toward the target. Unarmed zombies, zombies holding
 * another item and a husk holding the rifle never fire.
 */
package net.mcreator.crustychunks.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

class GunEntityDetectProcedureTest {
	/**
	 * Each arrow's owner field names its shooter, which is how shots are counted per entity.
	 */
	private static List<Arrow> shotsBy(Level level, Entity shooter) {
		return level.entities.stream().filter(e -> e instanceof Arrow arrow && arrow.owner == shooter).map(e -> (Arrow) e).toList();
	}

	@Test
	void zombieWithABurstRifleFiresAlongItsLookSpacedByTheCooldown() throws Exception {
		MinecraftServer server = new MinecraftServer(new Level(false));
		// At yaw 0 the shooter looks along +z; the second zombie, 5 blocks along +x, holds
		// nothing.
		Entity shooter = server.summon("minecraft:zombie", 0, 64, 0, 0, "crusty_chunks:burst_rifle");
		server.summon("minecraft:zombie", 5, 64, 0, 0, null);
		List<Integer> shotTicks = new ArrayList<>();
		// A tick is counted as a shot tick when the shooter's arrow count grows during it.
		for (int tick = 1; tick <= 40; tick++) {
			int before = shotsBy(server.level, shooter).size();
			server.tick();
			if (shotsBy(server.level, shooter).size() > before)
				shotTicks.add(tick);
		}
		// Shots come 11 ticks apart, starting on the first tick.
		assertEquals(List.of(1, 12, 23, 34), shotTicks);
		assertEquals(4, server.level.entities.stream().filter(e -> e instanceof Arrow).count(), "the unarmed zombie does not fire");
		// The fourth arrow's z speed above 2.9 fits GenericRifleFireProcedure's launch at speed 3
		// along a yaw-0 look.
		assertTrue(shotsBy(server.level, shooter).get(3).m_20184_().f_82481_ > 2.9);
	}

	@Test
	void onlyArmedEntitiesOfTheTagFireAndWithATargetOnlyWhileGunFiringIsPositiveTowardIt() throws Exception {
		MinecraftServer server = new MinecraftServer(new Level(false));
		Entity unarmed = server.summon("minecraft:zombie", 0, 64, 0, 0, null);
		LivingEntity otherItem = (LivingEntity) server.summon("minecraft:zombie", 0, 64, 10, 0, null);
		otherItem.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(new Item(new Item.Properties())));
		// The husk is registered with the zombie constructor, so it is a Zombie object but of a
		// different entity type, which isolates the type check from the class check.
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("husk"), EntityType.Builder.m_20704_(Zombie::new, MobCategory.MONSTER).m_20699_(0.6f, 1.95f).m_20712_("husk"));
		Entity outsideTag = server.summon("minecraft:husk", 0, 64, 20, 0, "crusty_chunks:burst_rifle");
		// The target sits at (40, 64, 40), straight along +x from the firing zombie at (0, 64,
		// 40).
		Zombie target = (Zombie) server.summon("minecraft:zombie", 40, 64, 40, 0, null);
		Zombie holdsFire = (Zombie) server.summon("minecraft:zombie", 0, 64, 30, 0, "crusty_chunks:semi_automatic_rifle_animated");
		holdsFire.m_6710_(target);
		Zombie firing = (Zombie) server.summon("minecraft:zombie", 0, 64, 40, 0, "crusty_chunks:semi_automatic_rifle_animated");
		firing.m_6710_(target);
		// Only this zombie gets GunFiring 1; holdsFire has the same item and target, but its value
		// reads 0, so it must stay silent.
		firing.getPersistentData().m_128347_("GunFiring", 1);
		for (int i = 0; i < 3; i++)
			server.tick();
		for (Entity quiet : List.of(unarmed, otherItem, outsideTag, holdsFire))
			assertEquals(0, shotsBy(server.level, quiet).size());
		Arrow shot = shotsBy(server.level, firing).get(0);
		// An x speed above 2.9 with near-zero z shows the shot went toward the target, not along
		// the zombie's yaw-0 look.
		assertTrue(shot.m_20184_().f_82479_ > 2.9 && Math.abs(shot.m_20184_().f_82481_) < 0.1, "shot toward the target at +x");
	}
}
