/*
 * Drives a blast entity each tick, using its persistent counter T as the clock. On one early tick
 * it calls the fission effects and schedules a delayed flash for every entity within 250 blocks.
 * That flash depends on a ray cast from the blast entity. Every call pins the entity and grows a
 * ring of radius T + 1 around (x, y, z). On every fourth tick it sets off explosions and spawns
 * shock, dust and smoke particles at points on that ring. Once T reaches 250 the server removes
 * the entity.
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

public class NuclearBlastEntityTickProcedure {
	/**
	 * Returns at once for a null entity; all timing state lives in that entity's persistent data,
	 * so the same entity has to be passed on each call.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		double particleAmount = 0;
		double xRadius = 0;
		double loop = 0;
		double zRadius = 0;
		// T is read before this call increments it, so for a fresh entity (T absent, read as 0)
		// the flash block runs on the second call, when T is 1, and on no other.
		if (1 == immediatesourceentity.getPersistentData().m_128459_("T")) {
			FissionEffectsProcedure.execute(world, x, (immediatesourceentity.m_20186_() - 15), z);
			{
				Vec3 _center = new Vec3(x, y, z);
				// Gathers every entity in a box reaching 250 blocks each way from the centre,
				// sorted nearest first.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(250), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				// Worked delay: a target 100 blocks away horizontally is handled round(100 × 0.5)
				// = 50 ticks later, one 30 blocks away after 15.
				for (Entity entityiterator : _entfound) {
					// The flash reaches each entity with a delay based on its horizontal distance
					CrustyChunksMod.queueServerWork((int) Math.abs(Math.round(Math.sqrt(Math.pow((x - entityiterator.m_20185_()), 2) + Math.pow((z - entityiterator.m_20189_()), 2)) * 0.5)), () -> {
						// The blast is turned toward a point one block above the target's feet
						// right before the check, because the ray below starts at its eye and
						// follows its facing for 250 blocks; every queued task re-aims it, so that
						// facing is shared state that holds only for the task running now.
						immediatesourceentity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(entityiterator.m_20185_(), (entityiterator.m_20186_() + 1), entityiterator.m_20189_()));
						// Only hit the entity if no block lies between it and the blast centre
						if (Math.abs(entityiterator.m_20186_() + 0.5 - y) - (Math.abs((immediatesourceentity.m_9236_()
								.m_45547_(new ClipContext(immediatesourceentity.m_20299_(1f), immediatesourceentity.m_20299_(1f).m_82549_(immediatesourceentity.m_20252_(1f).m_82490_(250)), ClipContext.Block.COLLIDER,
										ClipContext.Fluid.ANY, immediatesourceentity))
								.m_82425_().m_123342_() - y) + 0.5)) <= 0 && Math.abs(entityiterator.m_20185_() - x) - (Math.abs((immediatesourceentity.m_9236_()
								.m_45547_(new ClipContext(immediatesourceentity.m_20299_(1f), immediatesourceentity.m_20299_(1f).m_82549_(immediatesourceentity.m_20252_(1f).m_82490_(250)), ClipContext.Block.COLLIDER,
										ClipContext.Fluid.ANY, immediatesourceentity))
								.m_82425_().m_123341_() - x) + 0.5)) <= 0 && Math.abs(entityiterator.m_20189_() - z) - (Math.abs((immediatesourceentity.m_9236_()
								.m_45547_(new ClipContext(immediatesourceentity.m_20299_(1f), immediatesourceentity.m_20299_(1f).m_82549_(immediatesourceentity.m_20252_(1f).m_82490_(250)), ClipContext.Block.COLLIDER,
										ClipContext.Fluid.ANY, immediatesourceentity))
								.m_82425_().m_123343_() - z) + 0.5)) <= 0) {
							// The test passes when, on each axis, the target is no farther from
							// the centre than the first block the ray meets plus half a block; the
							// target then takes 7 damage and gets twice the blast's facing vector
							// added to its current motion, a push along the ray away from the
							// blast.
							entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268565_)), 7);
							entityiterator.m_20256_(new Vec3(
									immediatesourceentity.m_20154_().f_82479_ * 2 + entityiterator.m_20184_().m_7096_(), immediatesourceentity.m_20154_().f_82480_ * 2 + entityiterator.m_20184_().m_7098_(),
									immediatesourceentity.m_20154_().f_82481_ * 2 + entityiterator.m_20184_().m_7094_()));
						}
					});
				}
			}
		}
		// These two flags are set and the motion zeroed on every call, keeping the entity from
		// moving while the sequence runs.
		immediatesourceentity.m_20242_(true);
		immediatesourceentity.f_19794_ = true;
		immediatesourceentity.m_20256_(new Vec3(0, 0, 0));
		// T is the clock for everything below; radius is T + 1 on both axes and the point count is
		// one more than the rounded radius, so neighbouring points stay roughly six blocks apart.
		immediatesourceentity.getPersistentData().m_128347_("T", (immediatesourceentity.getPersistentData().m_128459_("T") + 1));
		xRadius = 1 + immediatesourceentity.getPersistentData().m_128459_("T");
		zRadius = 1 + immediatesourceentity.getPersistentData().m_128459_("T");
		// Example: T = 10 gives radius 11 and 12 points, an angle step of 30 degrees.
		particleAmount = 1 + Math.round(xRadius);
		loop = 0;
		// Walk the points of the expanding blast ring
		for (int index0 = 0; index0 < (int) (particleAmount); index0++) {
			// T / 4 equals its own rounding only when T is a multiple of 4 (T = 8 gives 2 == 2, T
			// = 9 gives 2.25 against 2), so explosions and particles happen on every fourth tick
			// while loop still advances.
			if (immediatesourceentity.getPersistentData().m_128459_("T") / 4 == Math.round(immediatesourceentity.getPersistentData().m_128459_("T") / 4)) {
				// Per ring point, a draw from 1 to 4 picks the heavy branch when it is 1;
				// otherwise the else branch makes a small surface blast.
				if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 4)) {
					// Fires only where the surface is lower than ten blocks above the centre,
					// placing a power-6.25 block-breaking blast nine blocks above that surface.
					if (y + 10 > (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + 0.5 + Math.cos(2 * Math.PI / particleAmount * loop) * xRadius),
							(int) (z + 0.5 + Math.sin(2 * Math.PI / particleAmount * loop) * zRadius)))) {
						// Every explosion in this method is skipped when a mod with id
						// "explosionoverhaul" is loaded; the particles still spawn.
						if (!ModList.get().isLoaded("explosionoverhaul")) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_254849_(null, x + 0.5 + Math.cos(2 * Math.PI / particleAmount * loop) * xRadius, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
											(int) (x + 0.5 + Math.cos(2 * Math.PI / particleAmount * loop) * xRadius), (int) (z + 0.5 + Math.sin(2 * Math.PI / particleAmount * loop) * zRadius)) + 9),
											z + 0.5 + Math.sin(2 * Math.PI / particleAmount * loop) * zRadius, 6.25f, Level.ExplosionInteraction.BLOCK);
								}
							}
						}
					}
					// From T = 5, where the surface is below y + 5, a larger blast sits at the
					// higher of surface + 22 and y + 7; its power 12 / ceil((radius + 1) / 100) +
					// 6 falls with distance, e.g. radius 11 gives 18, radius 150 gives 12, radius
					// 250 gives 10.
					if (5 <= immediatesourceentity.getPersistentData().m_128459_("T")) {
						if (!ModList.get().isLoaded("explosionoverhaul")) {
							if ((y + 5) > (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + 0.5 + Math.cos(2 * Math.PI / particleAmount * loop) * xRadius),
									(int) (z + 0.5 + Math.sin(2 * Math.PI / particleAmount * loop) * zRadius)))) {
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_254849_(null, x + 0.5 + Math.cos(2 * Math.PI / particleAmount * loop) * xRadius,
												Math.max(world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + 0.5 + Math.cos(2 * Math.PI / particleAmount * loop) * xRadius),
														(int) (z + 0.5 + Math.sin(2 * Math.PI / particleAmount * loop) * zRadius)) + 22,
														y + 7),
												z + 0.5 + Math.sin(2 * Math.PI / particleAmount * loop) * zRadius, (float) (12 / Math.ceil((xRadius + 1) / 100) + 6), Level.ExplosionInteraction.BLOCK);
									}
								}
							}
						}
					}
					if (300 >= immediatesourceentity.getPersistentData().m_128459_("T")) {
						if (5 <= immediatesourceentity.getPersistentData().m_128459_("T")) {
							// Dust moves outward along the ring's radial direction (cos, 0, sin),
							// four blocks above the surface at that point.
							world.m_7106_((SimpleParticleType) (CrustyChunksModParticleTypes.DUST_WAVE.get()),
									x + 0.5 + Math.cos(2 * Math.PI / particleAmount * loop) * xRadius, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING,
											Mth.m_14107_(x + 0.5 + Math.cos(2 * Math.PI / particleAmount * loop) * xRadius), Mth.m_14107_((z + 0.5 + Math.sin(2 * Math.PI / particleAmount * loop) * zRadius))) + 4),
									z + 0.5 + Math.sin(2 * Math.PI / particleAmount * loop) * zRadius, Math.cos(2 * Math.PI / particleAmount * loop), 0, Math.sin(2 * Math.PI / particleAmount * loop));
							// This shock particle is placed 22 to 32 blocks above the centre
							// height, not the terrain; from T = 30 a second one follows on a ring
							// 30 blocks smaller, 64 to 70 blocks up.
							world.m_7106_((SimpleParticleType) (CrustyChunksModParticleTypes.NUCLEAR_SHOCK_PARTICLE.get()),
									x + 0.5 + Math.cos(2 * Math.PI / particleAmount * loop) * xRadius, y + Mth.m_216263_(RandomSource.m_216327_(), 22, 32),
									z + 0.5 + Math.sin(2 * Math.PI / particleAmount * loop) * zRadius, Math.cos(2 * Math.PI / particleAmount * loop), 0, Math.sin(2 * Math.PI / particleAmount * loop));
							if (30 <= immediatesourceentity.getPersistentData().m_128459_("T")) {
								world.m_7106_((SimpleParticleType) (CrustyChunksModParticleTypes.NUCLEAR_SHOCK_PARTICLE.get()),
										x + 0.5 + Math.cos(2 * Math.PI / particleAmount * loop) * (xRadius - 30), y + Mth.m_216263_(RandomSource.m_216327_(), 64, 70),
										z + 0.5 + Math.sin(2 * Math.PI / particleAmount * loop) * (zRadius - 30), Math.cos(2 * Math.PI / particleAmount * loop), 0,
										Math.sin(2 * Math.PI / particleAmount * loop));
							}
						}
					}
				} else {
					// Power 2, one block above the surface, with interaction NONE so no blocks are
					// broken.
					if (!ModList.get().isLoaded("explosionoverhaul")) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_254849_(null, x + 0.5 + Math.cos(2 * Math.PI / particleAmount * loop) * xRadius,
										world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + 0.5 + Math.cos(2 * Math.PI / particleAmount * loop) * xRadius),
												(int) (z + 0.5 + Math.sin(2 * Math.PI / particleAmount * loop) * zRadius)) + 1,
										z + 0.5 + Math.sin(2 * Math.PI / particleAmount * loop) * zRadius, 2f, Level.ExplosionInteraction.NONE);
							}
						}
					}
				}
				// A separate 1-in-10 draw per point adds rising ground smoke on a ring 20 blocks
				// inside the wave, only while T is from 5 to 129.
				if (Mth.m_216271_(RandomSource.m_216327_(), 1, 10) == 1) {
					if (130 > immediatesourceentity.getPersistentData().m_128459_("T")) {
						if (5 <= immediatesourceentity.getPersistentData().m_128459_("T")) {
							world.m_7106_((SimpleParticleType) (CrustyChunksModParticleTypes.GROUND_HUGE_SMOKE.get()),
									x + 0.5 + Math.cos(2 * Math.PI / particleAmount * loop) * (xRadius - 20),
									(world.m_6924_(Heightmap.Types.MOTION_BLOCKING, Mth.m_14107_((x + 0.5 + Math.cos(2 * Math.PI / particleAmount * loop) * (xRadius - 20))),
											Mth.m_14107_((z + 0.5 + Math.sin(2 * Math.PI / particleAmount * loop) * (zRadius - 20)))) + 8),
									z + 0.5 + Math.sin(2 * Math.PI / particleAmount * loop) * (zRadius - 20), 0, 0.25, 0);
						}
					}
				}
			}
			// loop is the angle index, so point i sits at angle 2π·i / particleAmount.
			loop = loop + 1;
		}
		// Iterations counts calls but is not read in this method.
		immediatesourceentity.getPersistentData().m_128347_("Iterations", (immediatesourceentity.getPersistentData().m_128459_("Iterations") + 1));
		// At T = 250 the ring radius is 251; the server removes the entity then, and on the client
		// this branch does nothing.
		if (250 <= immediatesourceentity.getPersistentData().m_128459_("T")) {
			if (!immediatesourceentity.m_9236_().m_5776_()) {
				immediatesourceentity.m_146870_();
			}
		}
	}
}
