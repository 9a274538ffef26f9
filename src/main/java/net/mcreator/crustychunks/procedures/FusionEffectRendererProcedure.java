/*
 * Plays the particle sequence for a fusion fireball entity one tick per call, using the same
 * persistent "T" counter. Like the blast procedure, it pins the entity in place and raises "T"
 * before testing it. Three windows are keyed on "T": a rising fireball for T 1–17, a single
 * ground-smoke scatter at T 40, and a smoke column at T 700–710, after which the server removes
 * the entity. Outside these windows a call only pins the entity and counts.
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

public class FusionEffectRendererProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		double sx = 0;
		double sz = 0;
		immediatesourceentity.m_20242_(true);
		immediatesourceentity.f_19794_ = true;
		immediatesourceentity.m_20256_(new Vec3(0, 0, 0));
		immediatesourceentity.getPersistentData().m_128347_("T", (immediatesourceentity.getPersistentData().m_128459_("T") + 1));
		// "T" is already at least 1 here, so the window covers calls 1 through 17. Each of those
		// calls emits 7 particles from the first loop and 21 from the second.
		if ((0 <= (immediatesourceentity.getPersistentData().m_128459_("T"))) && (17 >= (immediatesourceentity.getPersistentData().m_128459_("T")))) {
			for (int index0 = 0; index0 < 7; index0++) {
				// The column is narrow at ±2 blocks but tall, running from 94 below to 1 above the
				// centre. It rises slowly with an upward velocity of up to 0.1.
				world.m_7106_((SimpleParticleType) (CrustyChunksModParticleTypes.FUSION_FIREBALL.get()),
						x + (Mth.m_216263_(RandomSource.m_216327_(), -2, 2)), y - 14 + (Mth.m_216263_(RandomSource.m_216327_(), -80, 15)), z + (Mth.m_216263_(RandomSource.m_216327_(), -2, 2)),
						(Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1)), (Mth.m_216263_(RandomSource.m_216327_(), 0, 0.1)), (Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1)));
			}
			for (int index1 = 0; index1 < 7; index1++) {
				// Static fireballs sit in a ±8-block cap between 7 and 24 blocks above y−14. Their
				// downward velocity range is wider than their upward one.
				world.m_7106_((SimpleParticleType) (CrustyChunksModParticleTypes.FUSION_STATIC_FIREBALL.get()),
						x + (Mth.m_216263_(RandomSource.m_216327_(), -8, 8)), y - 14 + (Mth.m_216263_(RandomSource.m_216327_(), 7, 24)), z + (Mth.m_216263_(RandomSource.m_216327_(), -8, 8)),
						(Mth.m_216263_(RandomSource.m_216327_(), -0.8, 0.8)), (Mth.m_216263_(RandomSource.m_216327_(), -0.7, 0.25)), (Mth.m_216263_(RandomSource.m_216327_(), -0.8, 0.8)));
				// The two faster fireball sprays have an upward velocity of at least 0.25 and
				// spread ±19 and ±12 blocks, building a wider head above the static cap.
				world.m_7106_((SimpleParticleType) (CrustyChunksModParticleTypes.FUSION_FIREBALL.get()),
						x + (Mth.m_216263_(RandomSource.m_216327_(), -19, 19)), y - 14 + (Mth.m_216263_(RandomSource.m_216327_(), 12, 35)), z + (Mth.m_216263_(RandomSource.m_216327_(), -19, 19)),
						(Mth.m_216263_(RandomSource.m_216327_(), -1.7, 1.7)), (Mth.m_216263_(RandomSource.m_216327_(), 0.25, 1.5)), (Mth.m_216263_(RandomSource.m_216327_(), -1.7, 1.7)));
				world.m_7106_((SimpleParticleType) (CrustyChunksModParticleTypes.FUSION_FIREBALL.get()),
						x + (Mth.m_216263_(RandomSource.m_216327_(), -12, 12)), y - 14 + (Mth.m_216263_(RandomSource.m_216327_(), 14, 44)), z + (Mth.m_216263_(RandomSource.m_216327_(), -12, 12)),
						(Mth.m_216263_(RandomSource.m_216327_(), -1.7, 1.7)), (Mth.m_216263_(RandomSource.m_216327_(), 0.25, 1.5)), (Mth.m_216263_(RandomSource.m_216327_(), -1.7, 1.7)));
			}
		}
		// This block runs on the one call where T equals 40. It is not cumulative.
		if (40 == (immediatesourceentity.getPersistentData().m_128459_("T"))) {
			sx = -80;
			// The nested loops step sx and sz through a 160 by 160 grid of offsets from −80 to 79.
			for (int index2 = 0; index2 < 80 * 2; index2++) {
				sz = -80;
				for (int index3 = 0; index3 < 80 * 2; index3++) {
					// Each cell has a 1-in-1200 chance, so about 25600 / 1200 ≈ 21 smoke puffs
					// appear per burst.
					if ((1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 1200)) && (Math.sqrt(Math.pow(sz, 2) + Math.pow(sx, 2)) < 200)) {
						// Every puff takes its height from the surface at the centre column, not
						// at its own cell, plus a random 8–17 blocks.
						world.m_7106_((SimpleParticleType) (CrustyChunksModParticleTypes.GROUND_HUGE_SMOKE.get()), x + sx,
								world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z) + (Mth.m_216263_(RandomSource.m_216327_(), 8, 17)), z + sz,
								(Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1)), (Mth.m_216263_(RandomSource.m_216327_(), -0.05, 0.05)),
								(Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1)));
					}
					sz = sz + 1;
				}
				sx = sx + 1;
			}
		}
		// The window spans 11 values of T. On the server the entity is removed during the first of
		// them, at T=700.
		if ((700 <= (immediatesourceentity.getPersistentData().m_128459_("T"))) && (710 >= (immediatesourceentity.getPersistentData().m_128459_("T")))) {
			for (int index4 = 0; index4 < 30; index4++) {
				world.m_7106_((SimpleParticleType) (CrustyChunksModParticleTypes.FUSION_SMOKE.get()), x + (Mth.m_216263_(RandomSource.m_216327_(), -2, 2)),
						y - 7 + (Mth.m_216263_(RandomSource.m_216327_(), -335, 55)) + (80 / 2), z + (Mth.m_216263_(RandomSource.m_216327_(), -2, 2)),
						(Mth.m_216263_(RandomSource.m_216327_(), -0.15, 0.15)), (Mth.m_216263_(RandomSource.m_216327_(), 0, 0.2)), (Mth.m_216263_(RandomSource.m_216327_(), -0.15, 0.15)));
			}
			for (int index5 = 0; index5 < 40; index5++) {
				// A second smoke layer spreads ±35 blocks wide between y+85 and y+113, with a
				// horizontal velocity of up to 1.2.
				world.m_7106_((SimpleParticleType) (CrustyChunksModParticleTypes.FUSION_SMOKE.get()), x + (Mth.m_216263_(RandomSource.m_216327_(), -35, 35)),
						y - 7 + (Mth.m_216263_(RandomSource.m_216327_(), 52, 80)) + (80 / 2), z + (Mth.m_216263_(RandomSource.m_216327_(), -35, 35)),
						(Mth.m_216263_(RandomSource.m_216327_(), -1.2, 1.2)), (Mth.m_216263_(RandomSource.m_216327_(), -0.5, 1.3)), (Mth.m_216263_(RandomSource.m_216327_(), -1.2, 1.2)));
			}
			for (int index6 = 0; index6 < 20; index6++) {
				// A narrower layer of ±15 blocks sits between y+93 and y+120, forming a denser
				// core within the wider layer.
				world.m_7106_((SimpleParticleType) (CrustyChunksModParticleTypes.FUSION_SMOKE.get()), x + (Mth.m_216263_(RandomSource.m_216327_(), -15, 15)),
						y - 7 + (Mth.m_216263_(RandomSource.m_216327_(), 60, 87)) + (80 / 2), z + (Mth.m_216263_(RandomSource.m_216327_(), -15, 15)),
						(Mth.m_216263_(RandomSource.m_216327_(), -1.1, 1.1)), (Mth.m_216263_(RandomSource.m_216327_(), -0.5, 1.3)), (Mth.m_216263_(RandomSource.m_216327_(), -1.1, 1.1)));
			}
			if (!immediatesourceentity.m_9236_().m_5776_())
				immediatesourceentity.m_146870_();
		}
	}
}
