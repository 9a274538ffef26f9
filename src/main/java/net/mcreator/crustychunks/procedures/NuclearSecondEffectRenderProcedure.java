/*
 * Plays a timed particle sequence around (x, y, z) for an entity held still, using its persistent
 * counter T as the clock. T is raised by one on each call before any check. Fireballs run at T 1
 * to 20, a ground smoke scatter at exactly T 40, and a final smoke column from 400 to 410. The
 * server removes the entity on the first call where T reaches 400.
 */
package net.mcreator.crustychunks.procedures;

import net.mcreator.crustychunks.init.CrustyChunksModParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class NuclearSecondEffectRenderProcedure {
	/**
	 * Returns at once for a null entity, since all timing state is read from and written to its
	 * persistent data.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		double sx = 0;
		double sz = 0;
		immediatesourceentity.m_20242_(true);
		immediatesourceentity.f_19794_ = true;
		immediatesourceentity.m_20256_(new Vec3(0, 0, 0));
		// Incrementing first means a fresh entity (T read as 0) starts at 1, so the lower bound
		// below always holds and the fireball window spans 20 calls.
		immediatesourceentity.getPersistentData().m_128347_("T", (immediatesourceentity.getPersistentData().m_128459_("T") + 1));
		// Fireball phase
		if (0 <= immediatesourceentity.getPersistentData().m_128459_("T") && 20 >= immediatesourceentity.getPersistentData().m_128459_("T")) {
			// Five core fireballs per call rise slowly from a narrow column spanning y - 47 to y +
			// 8.
			for (int index0 = 0; index0 < 5; index0++) {
				world.m_7106_((SimpleParticleType) (CrustyChunksModParticleTypes.HUGE_FIREBALL.get()), x + Mth.m_216263_(RandomSource.m_216327_(), -2, 2),
						y - 7 + Mth.m_216263_(RandomSource.m_216327_(), -40, 15), z + Mth.m_216263_(RandomSource.m_216327_(), -2, 2), Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1),
						Mth.m_216263_(RandomSource.m_216327_(), 0, 0.1), Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1));
			}
			// Each of the 7 rounds adds one static fireball between y and y + 8 plus two wider,
			// faster, upward-moving ones between y + 2 and y + 23, so a call in this window spawns
			// 5 + 21 = 26 particles.
			for (int index1 = 0; index1 < 7; index1++) {
				world.m_7106_((SimpleParticleType) (CrustyChunksModParticleTypes.HUGE_STATIC_FIREBALL.get()), x + Mth.m_216263_(RandomSource.m_216327_(), -6, 6),
						y - 7 + Mth.m_216263_(RandomSource.m_216327_(), 7, 15), z + Mth.m_216263_(RandomSource.m_216327_(), -6, 6), Mth.m_216263_(RandomSource.m_216327_(), -0.6, 0.6),
						Mth.m_216263_(RandomSource.m_216327_(), -0.7, 0.25), Mth.m_216263_(RandomSource.m_216327_(), -0.6, 0.6));
				world.m_7106_((SimpleParticleType) (CrustyChunksModParticleTypes.HUGE_FIREBALL.get()), x + Mth.m_216263_(RandomSource.m_216327_(), -11, 11),
						y - 7 + Mth.m_216263_(RandomSource.m_216327_(), 9, 25), z + Mth.m_216263_(RandomSource.m_216327_(), -11, 11), Mth.m_216263_(RandomSource.m_216327_(), -1.25, 1.25),
						Mth.m_216263_(RandomSource.m_216327_(), 0.25, 1.25), Mth.m_216263_(RandomSource.m_216327_(), -1.25, 1.25));
				world.m_7106_((SimpleParticleType) (CrustyChunksModParticleTypes.HUGE_FIREBALL.get()), x + Mth.m_216263_(RandomSource.m_216327_(), -9, 9),
						y - 7 + Mth.m_216263_(RandomSource.m_216327_(), 9, 30), z + Mth.m_216263_(RandomSource.m_216327_(), -10, 10), Mth.m_216263_(RandomSource.m_216327_(), -1.25, 1.25),
						Mth.m_216263_(RandomSource.m_216327_(), 0.25, 1.25), Mth.m_216263_(RandomSource.m_216327_(), -1.25, 1.25));
			}
		}
		// One-time scatter of ground smoke within an 80-block circle
		if (40 == immediatesourceentity.getPersistentData().m_128459_("T")) {
			// sx and sz walk from -80 to 79 in unit steps, 25,600 cells; each has a 1-in-1600 draw
			// and must lie within radius 80, about π·80² / 1600 ≈ 12.6 puffs on average.
			sx = -80;
			for (int index2 = 0; index2 < 160; index2++) {
				sz = -80;
				for (int index3 = 0; index3 < 160; index3++) {
					if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 1600)) {
						// Example: sx = sz = -60 gives a distance of 84.9, so that cell is skipped
						// even if its draw succeeded.
						if (Math.sqrt(Math.pow(sz, 2) + Math.pow(sx, 2)) < 80) {
							// Height comes from the surface at the centre, not at each cell, plus
							// 8 to 17 blocks, so all puffs share one base level.
							world.m_7106_((SimpleParticleType) (CrustyChunksModParticleTypes.GROUND_HUGE_SMOKE.get()), x + sx,
									world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z) + Mth.m_216263_(RandomSource.m_216327_(), 8, 17), z + sz,
									Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1), Mth.m_216263_(RandomSource.m_216327_(), -0.05, 0.05), Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1));
						}
					}
					sz = sz + 1;
				}
				sx = sx + 1;
			}
		}
		// Final smoke column, then remove the entity
		if (400 <= immediatesourceentity.getPersistentData().m_128459_("T") && 410 >= immediatesourceentity.getPersistentData().m_128459_("T")) {
			// Twenty-five narrow puffs fill the column from y - 81 to y + 54.
			for (int index4 = 0; index4 < 25; index4++) {
				world.m_7106_((SimpleParticleType) (CrustyChunksModParticleTypes.HUGE_SMOKE.get()), x + Mth.m_216263_(RandomSource.m_216327_(), -2, 2),
						y + Mth.m_216263_(RandomSource.m_216327_(), -80, 55) - 1, z + Mth.m_216263_(RandomSource.m_216327_(), -2, 2), Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1),
						Mth.m_216263_(RandomSource.m_216327_(), 0, 0.1), Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1));
			}
			// Thirty-five wider puffs spread ±15 blocks to form a cap from y + 54 to y + 64.
			for (int index5 = 0; index5 < 35; index5++) {
				world.m_7106_((SimpleParticleType) (CrustyChunksModParticleTypes.HUGE_SMOKE.get()), x + Mth.m_216263_(RandomSource.m_216327_(), -15, 15),
						y + Mth.m_216263_(RandomSource.m_216327_(), 55, 65) - 1, z + Mth.m_216263_(RandomSource.m_216327_(), -15, 15), Mth.m_216263_(RandomSource.m_216327_(), -0.6, 0.6),
						Mth.m_216263_(RandomSource.m_216327_(), -0.5, 0.8), Mth.m_216263_(RandomSource.m_216327_(), -0.6, 0.6));
			}
			// The server removes the entity on the first call inside this window, at T = 400.
			if (!immediatesourceentity.m_9236_().m_5776_()) {
				immediatesourceentity.m_146870_();
			}
		}
	}
}
