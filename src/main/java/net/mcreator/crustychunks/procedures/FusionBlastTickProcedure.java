/*
 * Drives a fusion blast entity one tick per call, keeping its step count as the double "T" in the
 * entity's persistent data. A missing "T" reads as 0, so it is 1 on the second call. On that call
 * the procedure starts the fusion effects and queues a delayed shockwave for every entity in
 * range. Each call pins the entity in place, raises "T" and walks a ring whose radius grows with
 * "T", placing random explosions and particles on alternate ticks. Once "T" reaches 450 the server
 * removes the entity, which ends the blast.
 */
package net.mcreator.crustychunks.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.crustychunks.CrustyChunksMod;
import net.mcreator.crustychunks.init.CrustyChunksModParticleTypes;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModList;

public class FusionBlastTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		double particleAmount = 0;
		double xRadius = 0;
		double loop = 0;
		double zRadius = 0;
		// "T" is read before this call's increment, so this branch runs exactly once, when the
		// stored value is 1.
		if (1 == (immediatesourceentity.getPersistentData().m_128459_("T"))) {
			// The effects are centred 15 blocks below the blast entity's own height, not the y
			// argument.
			FusionEffectsProcedure.execute(world, x, (immediatesourceentity.m_20186_() - 15), z);
			{
				Vec3 _center = new Vec3(x, y, z);
				// The box reaches 500 blocks from the centre on every side. The filter accepts
				// everything, including the blast entity itself. Sorting nearest-first queues the
				// tasks in distance order.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(500), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				// Example: an entity 100 blocks away horizontally gets round(100 / 2) = 50 as its
				// queue delay.
				for (Entity entityiterator : _entfound) {
					// the shockwave reaches each entity after a delay based on its horizontal distance
					CrustyChunksMod.queueServerWork((int) Math
							.abs(Math.round(Math.sqrt(Math.pow(x - entityiterator.m_20185_(), 2) + Math.pow(z - entityiterator.m_20189_(), 2)) / 2)), () -> {
								// Every queued task shares the one blast entity, so it is turned
								// toward a point one block above the target's feet right before
								// the ray casts that depend on that orientation.
								immediatesourceentity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_() + 1, entityiterator.m_20189_()));
								// Three identical 250-block ray casts go along the entity's view,
								// and the hit block is compared per axis. The target passes only
								// if its offset from the centre is at most the hit block's offset
								// plus 0.5. For example, a wall hit 40 blocks out in x admits a
								// target at 30, since 30 − 40.5 ≤ 0, but shields one at 45.
								if (((Math.abs((entityiterator.m_20186_() + 0.5) - y)
										- (Math.abs(immediatesourceentity.m_9236_()
												.m_45547_(new ClipContext(immediatesourceentity.m_20299_(1f),
														immediatesourceentity.m_20299_(1f).m_82549_(immediatesourceentity.m_20252_(1f).m_82490_(250)), ClipContext.Block.COLLIDER,
														ClipContext.Fluid.ANY, immediatesourceentity))
												.m_82425_().m_123342_()
												- y)
										+ 0.5))) <= 0
										&& ((Math.abs(entityiterator.m_20185_() - x)
												- (Math.abs(immediatesourceentity.m_9236_()
														.m_45547_(new ClipContext(immediatesourceentity.m_20299_(1f),
																immediatesourceentity.m_20299_(1f).m_82549_(immediatesourceentity.m_20252_(1f).m_82490_(250)),
																ClipContext.Block.COLLIDER, ClipContext.Fluid.ANY, immediatesourceentity))
														.m_82425_().m_123341_()
														- x)
												+ 0.5))) <= 0
										&& ((Math.abs(entityiterator.m_20189_() - z)
												- (Math.abs(immediatesourceentity.m_9236_()
														.m_45547_(new ClipContext(immediatesourceentity.m_20299_(1f),
																immediatesourceentity.m_20299_(1f).m_82549_(immediatesourceentity.m_20252_(1f).m_82490_(250)),
																ClipContext.Block.COLLIDER, ClipContext.Fluid.ANY, immediatesourceentity))
														.m_82425_().m_123343_()
														- z)
												+ 0.5))) <= 0) {
									// A flat 7 damage is dealt, with the source built from the
									// world's damage-type registry.
									entityiterator.m_6469_(
											new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268565_)),
											7);
									// Twice the blast's look vector, which now points at the
									// target, is added to the target's current velocity, pushing
									// it away from the centre.
									entityiterator.m_20256_(
											new Vec3((immediatesourceentity.m_20154_().f_82479_ * 2 + entityiterator.m_20184_().m_7096_()),
													(immediatesourceentity.m_20154_().f_82480_ * 2 + entityiterator.m_20184_().m_7098_()),
													(immediatesourceentity.m_20154_().f_82481_ * 2 + entityiterator.m_20184_().m_7094_())));
								}
							});
				}
			}
		}
		// These three lines run every call and keep the blast motionless with no gravity or
		// collision, so x, y and z stay a fixed centre for the ring.
		immediatesourceentity.m_20242_(true);
		immediatesourceentity.f_19794_ = true;
		immediatesourceentity.m_20256_(new Vec3(0, 0, 0));
		immediatesourceentity.getPersistentData().m_128347_("T", (immediatesourceentity.getPersistentData().m_128459_("T") + 1));
		// The increment comes first, so on the first call the radius is already 2.
		xRadius = 1 + immediatesourceentity.getPersistentData().m_128459_("T");
		zRadius = 1 + immediatesourceentity.getPersistentData().m_128459_("T");
		// The point count grows at about 0.9 per block of radius. For example, T=10 gives radius
		// 11 and 1 + round(9.9) = 11 points, spaced 2π/11 radians apart.
		particleAmount = 1 + Math.round(xRadius * 0.9);
		// walk around the expanding ring, one step per point
		for (int index0 = 0; index0 < (int) particleAmount; index0++) {
			// For whole-number T, T/2 equals its rounding only when T is even, so all ring effects
			// appear on alternate ticks.
			if ((immediatesourceentity.getPersistentData().m_128459_("T") / 2) == Math.round(immediatesourceentity.getPersistentData().m_128459_("T") / 2)) {
				// The bounds of this random integer are inclusive, so each ring point has a 1-in-5
				// chance of the explosion and particle group below.
				if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 5)) {
					// The power-6 explosion is placed 9 blocks above the surface and only where
					// the surface lies below y+10. It is skipped when the mod "explosionoverhaul"
					// is loaded and is never run client-side.
					if ((y + 10) > world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
							(int) ((x + 0.5 + Math.cos((Math.PI * 2 / particleAmount) * loop) * xRadius)), (int) ((z + 0.5 + Math.sin((Math.PI * 2 / particleAmount) * loop) * zRadius)))) {
						if (!ModList.get().isLoaded("explosionoverhaul")) {
							if (world instanceof Level _level && !_level.m_5776_())
								_level.m_254849_(null, x + 0.5 + Math.cos((Math.PI * 2 / particleAmount) * loop) * xRadius,
										world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
												(int) ((x + 0.5 + Math.cos((Math.PI * 2 / particleAmount) * loop) * xRadius)),
												(int) ((z + 0.5 + Math.sin((Math.PI * 2 / particleAmount) * loop) * zRadius)))
												+ 9,
										z + 0.5 + Math.sin((Math.PI * 2 / particleAmount) * loop) * zRadius, 6, Level.ExplosionInteraction.BLOCK);
						}
					}
					// From T=5 a second explosion is added where the surface lies below y+5,
					// placed at the higher of surface+22 and y+8.
					if (5 <= (immediatesourceentity.getPersistentData().m_128459_("T"))) {
						if (!ModList.get().isLoaded("explosionoverhaul")) {
							if ((y + 5) > world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
									(int) (x + 0.5 + Math.cos((Math.PI * 2 / particleAmount) * loop) * xRadius), (int) (z + 0.5 + Math.sin((Math.PI * 2 / particleAmount) * loop) * zRadius))) {
								if (world instanceof Level _level && !_level.m_5776_())
									_level.m_254849_(null, x + 0.5 + Math.cos((Math.PI * 2 / particleAmount) * loop) * xRadius,
											Math.max(
													world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
															(int) ((x + 0.5 + Math.cos((Math.PI * 2 / particleAmount) * loop) * xRadius)),
															(int) ((z + 0.5 + Math.sin((Math.PI * 2 / particleAmount) * loop) * zRadius)))
															+ 22,
													y + 8),
											z + 0.5 + Math.sin((Math.PI * 2 / particleAmount) * loop) * zRadius, (float) ((16 / (Math.ceil(xRadius / 75))) + 4), Level.ExplosionInteraction.BLOCK);
							}
						}
					}
					// This inner 1-in-2 roll is nested inside the 1-in-5 roll, so these particles
					// appear at about 1 in 10 points.
					if ((1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 2)) && (550 >= (immediatesourceentity.getPersistentData().m_128459_("T")))) {
						if (5 <= (immediatesourceentity.getPersistentData().m_128459_("T"))) {
							// The velocity arguments (cos, 0, sin) are the ring's outward unit
							// direction, so the dust wave travels away from the centre.
							world.m_7106_((SimpleParticleType) (CrustyChunksModParticleTypes.DUST_WAVE.get()), x + 0.5 + Math.cos((Math.PI * 2 / particleAmount) * loop) * xRadius,
									world.m_6924_(Heightmap.Types.MOTION_BLOCKING,
											Mth.m_14107_((x + 0.5 + Math.cos((Math.PI * 2 / particleAmount) * loop) * xRadius)),
											Mth.m_14107_((z + 0.5 + Math.sin((Math.PI * 2 / particleAmount) * loop) * zRadius)))
											+ 4,
									z + 0.5 + Math.sin((Math.PI * 2 / particleAmount) * loop) * zRadius, Math.cos((Math.PI * 2 / particleAmount) * loop), 0,
									(Math.sin((Math.PI * 2 / particleAmount) * loop)));
							world.m_7106_((SimpleParticleType) (CrustyChunksModParticleTypes.NUCLEAR_SHOCK_PARTICLE.get()),
									x + 0.5 + Math.cos((Math.PI * 2 / particleAmount) * loop) * xRadius,
									y + (Mth.m_216263_(RandomSource.m_216327_(), 25, 30)), z + 0.5 + Math.sin((Math.PI * 2 / particleAmount) * loop) * zRadius,
									Math.cos((Math.PI * 2 / particleAmount) * loop), 0, (Math.sin((Math.PI * 2 / particleAmount) * loop)));
							// From T=30 a second shock ring trails 30 blocks inside the first and
							// sits 75–80 blocks above the centre.
							if (30 <= (immediatesourceentity.getPersistentData().m_128459_("T"))) {
								world.m_7106_((SimpleParticleType) (CrustyChunksModParticleTypes.NUCLEAR_SHOCK_PARTICLE.get()),
										x + 0.5 + Math.cos((Math.PI * 2 / particleAmount) * loop) * (xRadius - 30),
										y + (Mth.m_216263_(RandomSource.m_216327_(), 75, 80)),
										z + 0.5 + Math.sin((Math.PI * 2 / particleAmount) * loop) * (zRadius - 30), Math.cos((Math.PI * 2 / particleAmount) * loop), 0,
										(Math.sin((Math.PI * 2 / particleAmount) * loop)));
							}
						}
					}
				}
				// This smoke check sits outside the 1-in-5 roll but still inside the even-tick
				// check. It lays ground smoke 20 blocks inside the ring while 5 ≤ T < 130.
				if ((Mth.m_216271_(RandomSource.m_216327_(), 1, 10) == 1) && (130 > (immediatesourceentity.getPersistentData().m_128459_("T")))
						&& (5 <= (immediatesourceentity.getPersistentData().m_128459_("T")))) {
					world.m_7106_((SimpleParticleType) (CrustyChunksModParticleTypes.GROUND_HUGE_SMOKE.get()), x + 0.5 + Math.cos((Math.PI * 2 / particleAmount) * loop) * (xRadius - 20),
							world.m_6924_(Heightmap.Types.MOTION_BLOCKING, Mth.m_14107_((x + 0.5 + Math.cos((Math.PI * 2 / particleAmount) * loop) * (xRadius - 20))),
									Mth.m_14107_((z + 0.5 + Math.sin((Math.PI * 2 / particleAmount) * loop) * (zRadius - 20))))
									+ 8,
							z + 0.5 + Math.sin((Math.PI * 2 / particleAmount) * loop) * (zRadius - 20), 0, 0.25, 0);
				}
			}
			// "loop" runs alongside index0 and supplies the angle step. It starts at 0 on every
			// call because it is a local.
			loop = loop + 1;
		}
		// "Iterations" counts calls in persistent data and is not read anywhere in this procedure.
		immediatesourceentity.getPersistentData().m_128347_("Iterations", (immediatesourceentity.getPersistentData().m_128459_("Iterations") + 1));
		// The removal is gated to the server, because the client's copy of the entity also runs
		// this procedure.
		if (450 <= (immediatesourceentity.getPersistentData().m_128459_("T"))) {
			if (!immediatesourceentity.m_9236_().m_5776_())
				immediatesourceentity.m_146870_();
		}
	}
}
