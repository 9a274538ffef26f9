// Plain stand-in for Minecraft 1.20.1: the damage type keys the mod uses.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
	public static final ResourceKey<DamageType> f_268565_ = new ResourceKey<>(Registries.f_268580_.location(), new ResourceLocation("explosion"));
}
