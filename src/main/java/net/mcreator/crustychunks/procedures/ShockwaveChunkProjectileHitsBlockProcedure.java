package net.mcreator.crustychunks.procedures;

import net.mcreator.crustychunks.CrustyChunksMod;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public class ShockwaveChunkProjectileHitsBlockProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// explosion with no block damage, just entity damage
		CrustyChunksMod.queueServerWork((int) Mth.m_216263_(RandomSource.m_216327_(), 28, 31), () -> {
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_254849_(null, x + 0.5, y + 0.5, z + 0.5, 7, Level.ExplosionInteraction.NONE);
			}
			// explosion with no block damage, just entity damage
			if (world instanceof Level _level) {
				// The upper blasts use the heightmap top of the column at the truncated x and z,
				// not y, stacking at +7.5, +13 and +20 with powers 5, 6 and 7.
				if (!_level.m_5776_())
					_level.m_254849_(null, x + 0.5, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z)) + 7.5, z + 0.5, 5,
							Level.ExplosionInteraction.NONE);
			}
			// explosion with no block damage, just entity damage
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_254849_(null, x + 0.5, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z)) + 13, z + 0.5, 6,
							Level.ExplosionInteraction.NONE);
			}
			// explosion with no block damage, just entity damage
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_254849_(null, x + 0.5, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z)) + 20, z + 0.5, 7,
							Level.ExplosionInteraction.NONE);
			}
		});
	}
}
