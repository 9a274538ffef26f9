// Plain stand-in for Minecraft 1.20.1: what deals damage, by its damage type.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;

public record DamageSource(Holder<DamageType> type) {
}
