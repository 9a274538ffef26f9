package net.mcreator.crustychunks.procedures;

import net.mcreator.crustychunks.init.CrustyChunksModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class FusionEffectsProcedure {
	/**
	 * Starts the fusion effects at x, y, z: on a server-side level the effect entity is added there, and its tick plays them.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world instanceof Level _level && !_level.m_5776_()) {
			// FUSION_EFFECT entities run FusionEffectRendererProcedure, which plays the timeline
			// and removes the entity on the server. A LevelAccessor that is not a Level gets
			// nothing.
			Entity entityToSpawn = CrustyChunksModEntities.FUSION_EFFECT.get().m_20615_(_level);
			entityToSpawn.m_6034_(x, y, z);
			_level.m_7967_(entityToSpawn);
		}
	}
}
