/*
 * Drives a horizontally flying shockwave projectile, one call per tick. A tick counter "T" in the
 * entity's persistent data ages it. From tick 40 on, it spawns shock and smoke particles and
 * server-side block-breaking explosions 20 and 40 blocks out along its look direction. It removes
 * itself on the server at tick 200.
 */
package net.mcreator.crustychunks.procedures;

import net.mcreator.crustychunks.init.CrustyChunksModParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class ShockwaveChunkWhileProjectileFlyingTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		// Each tick the entity is hidden and its velocity is rebuilt from the look vector with the
		// vertical part zeroed, so the projectile keeps moving level.
		immediatesourceentity.m_6842_(true);
		immediatesourceentity.m_20256_(new Vec3(-immediatesourceentity.m_20154_().f_82479_, 0, immediatesourceentity.m_20154_().f_82481_));
		immediatesourceentity.m_20242_(true);
		// T is stored as a double and is never reset, so it counts calls since the entity was
		// created.
		immediatesourceentity.getPersistentData().m_128347_("T", (immediatesourceentity.getPersistentData().m_128459_("T") + 1));
		if (immediatesourceentity.getPersistentData().m_128459_("T") >= 40) {
			// T/5 is a double, so this holds only when T is a multiple of 5. For example, 45 gives
			// 9.0 and passes, while 46 gives 9.2 and fails.
			if (immediatesourceentity.getPersistentData().m_128459_("T") / 5 == Math.round(immediatesourceentity.getPersistentData().m_128459_("T") / 5)) {
				world.m_7106_((SimpleParticleType) (CrustyChunksModParticleTypes.NUCLEAR_SHOCK_PARTICLE.get()),
						x + immediatesourceentity.m_20154_().f_82479_ * 20, y + Mth.m_216263_(RandomSource.m_216327_(), 28, 32),
						z - immediatesourceentity.m_20154_().f_82481_ * 20, immediatesourceentity.m_20184_().m_7096_(),
						immediatesourceentity.m_20184_().m_7098_(), immediatesourceentity.m_20184_().m_7094_());
				// The bounds are inclusive, so this is a 1-in-15 chance on each qualifying tick.
				if (Mth.m_216271_(RandomSource.m_216327_(), 1, 15) == 1) {
					world.m_7106_((SimpleParticleType) (CrustyChunksModParticleTypes.GROUND_HUGE_SMOKE.get()),
							x + immediatesourceentity.m_20154_().f_82479_ * 40,
							(world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) (x + immediatesourceentity.m_20154_().f_82479_ * 40),
									(int) (z - immediatesourceentity.m_20154_().f_82481_ * 40))) + 8,
							z - immediatesourceentity.m_20154_().f_82481_ * 40, 0, 0, 0);
					world.m_7106_((SimpleParticleType) (CrustyChunksModParticleTypes.NUCLEAR_SHOCK_PARTICLE.get()), x + immediatesourceentity.m_20154_().f_82479_ * 40,
							y + Mth.m_216263_(RandomSource.m_216327_(), 44, 48), z - immediatesourceentity.m_20154_().f_82481_ * 40, immediatesourceentity.m_20184_().m_7096_(),
							immediatesourceentity.m_20184_().m_7098_(), immediatesourceentity.m_20184_().m_7094_());
				}
			}
			// A 1-in-5 chance per tick, once T is at least 40.
			if (Mth.m_216271_(RandomSource.m_216327_(), 1, 5) == 1) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_())
						_level.m_254849_(null, x + immediatesourceentity.m_20154_().f_82479_ * 20,
								(world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
										(int) (x + immediatesourceentity.m_20154_().f_82479_ * 20), (int) (z - immediatesourceentity.m_20154_().f_82481_ * 20)))
										+ 7.5,
								z - immediatesourceentity.m_20154_().f_82481_ * 20, 5, Level.ExplosionInteraction.BLOCK);
				}
				// explosion with block damage
				if (world instanceof Level _level) {
					// The power shrinks as T grows: 15 / (T/50) gives 18.75 at T=40, 15 at T=50
					// and 3.75 at T=200.
					if (!_level.m_5776_())
						_level.m_254849_(null, x + immediatesourceentity.m_20154_().f_82479_ * 20,
								y + 5, z - immediatesourceentity.m_20154_().f_82481_ * 20, (float) (15 / ((immediatesourceentity.getPersistentData().m_128459_("T") / 50))),
								Level.ExplosionInteraction.BLOCK);
				}
			}
		}
		// The limit is checked after the effects, so the tick that reaches 200 still runs them.
		if (immediatesourceentity.getPersistentData().m_128459_("T") >= 200) {
			if (!immediatesourceentity.m_9236_().m_5776_())
				immediatesourceentity.m_146870_();
		}
	}
}
