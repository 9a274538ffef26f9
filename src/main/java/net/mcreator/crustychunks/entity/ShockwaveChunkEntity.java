/*
 * A projectile built on the arrow base whose behaviour comes from two procedures. Each tick, after
 * the base tick, the flying procedure gets its level, position and itself. On a block hit, the hit
 * procedure gets the level and the hit block's coordinates.
 */
package net.mcreator.crustychunks.entity;

import net.mcreator.crustychunks.procedures.ShockwaveChunkProjectileHitsBlockProcedure;
import net.mcreator.crustychunks.procedures.ShockwaveChunkWhileProjectileFlyingTickProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class ShockwaveChunkEntity extends AbstractArrow {
	public ShockwaveChunkEntity(EntityType<ShockwaveChunkEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void m_8060_(BlockHitResult blockHitResult) {
		super.m_8060_(blockHitResult);
		// The procedure receives the block's integer coordinates, not the exact point of impact.
		ShockwaveChunkProjectileHitsBlockProcedure.execute(this.m_9236_(), blockHitResult.m_82425_().m_123341_(), blockHitResult.m_82425_().m_123342_(), blockHitResult.m_82425_().m_123343_());
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		ShockwaveChunkWhileProjectileFlyingTickProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
		// This check runs after the flying procedure, so that procedure still runs on the tick
		// f_36703_ becomes set; m_146870_ then takes the chunk out of the level.
		if (this.f_36703_)
			this.m_146870_();
	}
}
