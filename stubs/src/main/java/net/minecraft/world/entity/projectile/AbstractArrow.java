// Plain stand-in for Minecraft 1.20.1: an arrow moves by its motion each tick and stops in the first solid block it meets.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
	public boolean f_36703_;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (f_36703_)
			return;
		Vec3 from = new Vec3(m_20185_(), m_20186_(), m_20189_());
		BlockHitResult hit = m_9236_().m_45547_(new ClipContext(from, from.m_82549_(m_20184_()), ClipContext.Block.COLLIDER, ClipContext.Fluid.ANY, this));
		m_6034_(hit.location().f_82479_, hit.location().f_82480_, hit.location().f_82481_);
		// Only gravity of 0.05 is applied on a miss; Minecraft also scales an arrow's motion by
		// 0.99 each tick.
		if (!hit.miss())
			m_8060_(hit);
		else if (!noGravity)
			m_20256_(m_20184_().m_82549_(new Vec3(0, -0.05, 0)));
	}

	protected void m_8060_(BlockHitResult hit) {
		f_36703_ = true;
	}
}
