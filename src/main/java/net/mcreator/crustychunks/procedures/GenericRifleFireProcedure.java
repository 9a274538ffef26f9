package net.mcreator.crustychunks.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class GenericRifleFireProcedure {
	/**
	 * Fires one shot along the shooter's look, then sets GunCooldown, the ticks GunEntityDetectProcedure waits before
	 * the next shot.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world instanceof Level _level && !_level.m_5776_() && entity instanceof LivingEntity _shooter) {
			Arrow _arrow = new Arrow(_level, _shooter);
			_arrow.m_6686_(_shooter.m_20154_().f_82479_, _shooter.m_20154_().f_82480_, _shooter.m_20154_().f_82481_, 3, 0);
			_level.m_7967_(_arrow);
		}
		// The cooldown is set even when no arrow is spawned, for example on a client-side level or
		// for a non-living entity.
		entity.getPersistentData().m_128347_("GunCooldown", 10);
	}
}
