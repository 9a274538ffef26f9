// Plain stand-in for Forge 47 (Minecraft 1.20.1): the registries the mod fills, with the vanilla entries the stand-in has.
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
	public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>();
	public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
	public static final ForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new ForgeRegistry<>();
	static {
		ENTITY_TYPES.register(new ResourceLocation("zombie"), EntityType.f_20501_);
		ENTITY_TYPES.register(new ResourceLocation("arrow"), EntityType.f_20548_);
	}
}
