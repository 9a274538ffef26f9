// Plain stand-in for Minecraft 1.20.1: a living entity with health and a main hand; its tick posts Forge's LivingTickEvent.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public class LivingEntity extends Entity {
	private float health = 20;
	private ItemStack mainHand = ItemStack.f_41583_;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
	}

	@Override
	public void m_8119_() {
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
		super.m_8119_();
	}

	/**
	 * There is no armor, no invulnerability ticks and no client check. Health drops by the full
	 * amount, and this always returns true.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		health = Math.max(0, health - amount);
		m_9236_().hurts.add(new Level.Hurt(this, amount));
		return true;
	}

	public float m_21223_() {
		return health;
	}

	public ItemStack m_21205_() {
		return mainHand;
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		mainHand = stack;
	}
}
