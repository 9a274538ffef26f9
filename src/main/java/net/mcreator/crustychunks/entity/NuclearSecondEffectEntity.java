/*
 * A plain entity whose only behaviour is its tick: after the base entity tick, it hands its level,
 * position and itself to NuclearSecondEffectRenderProcedure each time.
 */
package net.mcreator.crustychunks.entity;

import net.mcreator.crustychunks.procedures.NuclearSecondEffectRenderProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class NuclearSecondEffectEntity extends Entity {
	public NuclearSecondEffectEntity(EntityType<NuclearSecondEffectEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		NuclearSecondEffectRenderProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}
}
