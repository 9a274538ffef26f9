/*
 * Declares nine particle types in one deferred register that CrustyChunksMod attaches to the mod
 * bus. Each type is a SimpleParticleType, which serves as its own options object, so a procedure
 * can pass the type straight to the level.
 */
package net.mcreator.crustychunks.init;

import net.mcreator.crustychunks.CrustyChunksMod;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CrustyChunksModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, CrustyChunksMod.MODID);
	/**
	 * Every type here passes false, so none of them overrides the client's particle limiter.
	 * BlastJobsTest finds the first three types among the particles of both blast entities, and
	 * ShockwaveChunkEntityTest finds NUCLEAR_SHOCK_PARTICLE from a flying chunk.
	 */
	public static final RegistryObject<ParticleType<?>> DUST_WAVE = REGISTRY.register("dust_wave", () -> new SimpleParticleType(false));
	public static final RegistryObject<ParticleType<?>> NUCLEAR_SHOCK_PARTICLE = REGISTRY.register("nuclear_shock_particle", () -> new SimpleParticleType(false));
	public static final RegistryObject<ParticleType<?>> GROUND_HUGE_SMOKE = REGISTRY.register("ground_huge_smoke", () -> new SimpleParticleType(false));
	/**
	 * These are the fusion effect entity's particles: BlastJobsTest counts 476 of the two fireball
	 * kinds in its first 18 ticks and 90 FUSION_SMOKE over its whole life.
	 */
	public static final RegistryObject<ParticleType<?>> FUSION_FIREBALL = REGISTRY.register("fusion_fireball", () -> new SimpleParticleType(false));
	public static final RegistryObject<ParticleType<?>> FUSION_STATIC_FIREBALL = REGISTRY.register("fusion_static_fireball", () -> new SimpleParticleType(false));
	public static final RegistryObject<ParticleType<?>> FUSION_SMOKE = REGISTRY.register("fusion_smoke", () -> new SimpleParticleType(false));
	/**
	 * These are the nuclear second effect's particles: 520 of the two fireball kinds in its first
	 * 21 ticks and 60 HUGE_SMOKE in all, per BlastJobsTest.
	 */
	public static final RegistryObject<ParticleType<?>> HUGE_FIREBALL = REGISTRY.register("huge_fireball", () -> new SimpleParticleType(false));
	public static final RegistryObject<ParticleType<?>> HUGE_STATIC_FIREBALL = REGISTRY.register("huge_static_fireball", () -> new SimpleParticleType(false));
	public static final RegistryObject<ParticleType<?>> HUGE_SMOKE = REGISTRY.register("huge_smoke", () -> new SimpleParticleType(false));
}
