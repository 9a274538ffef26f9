// Plain stand-in for Minecraft 1.20.1: equipment slots, only the main hand is kept.
package net.minecraft.world.entity;

public enum EquipmentSlot {
	MAINHAND
}
