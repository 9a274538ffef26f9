/*
 * Declares the mod's five entity types in one deferred register, which CrustyChunksMod's
 * constructor attaches to the mod event bus. Each RegistryObject holds its type only once that
 * registration has fired, so get() must not be called before then. All five use MobCategory.MISC.
 * The blast and effect entities share a 0.6 by 1.8 size, and the shockwave chunk uses 0.5 by 0.5.
 */
package net.mcreator.crustychunks.init;

import net.mcreator.crustychunks.CrustyChunksMod;
import net.mcreator.crustychunks.entity.FusionBlastEntity;
import net.mcreator.crustychunks.entity.FusionEffectEntity;
import net.mcreator.crustychunks.entity.NuclearBlastEntity;
import net.mcreator.crustychunks.entity.NuclearSecondEffectEntity;
import net.mcreator.crustychunks.entity.ShockwaveChunkEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CrustyChunksModEntities {
	/**
	 * The register is bound to the entity type registry under the mod id, so each name below
	 * becomes crusty_chunks:name, the id that MinecraftServer.summon looks up.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, CrustyChunksMod.MODID);
	/**
	 * The builder runs inside a supplier, so the type is built when the register fires rather than
	 * at class load; the string given to m_20712_ repeats the registry name.
	 */
	public static final RegistryObject<EntityType<NuclearBlastEntity>> NUCLEAR_BLAST = REGISTRY.register("nuclear_blast",
			() -> EntityType.Builder.<NuclearBlastEntity>m_20704_(NuclearBlastEntity::new, MobCategory.MISC).m_20699_(0.6f, 1.8f).m_20712_("nuclear_blast"));
	public static final RegistryObject<EntityType<FusionBlastEntity>> FUSION_BLAST = REGISTRY.register("fusion_blast",
			() -> EntityType.Builder.<FusionBlastEntity>m_20704_(FusionBlastEntity::new, MobCategory.MISC).m_20699_(0.6f, 1.8f).m_20712_("fusion_blast"));
	public static final RegistryObject<EntityType<NuclearSecondEffectEntity>> NUCLEAR_SECOND_EFFECT = REGISTRY.register("nuclear_second_effect",
			() -> EntityType.Builder.<NuclearSecondEffectEntity>m_20704_(NuclearSecondEffectEntity::new, MobCategory.MISC).m_20699_(0.6f, 1.8f).m_20712_("nuclear_second_effect"));
	public static final RegistryObject<EntityType<FusionEffectEntity>> FUSION_EFFECT = REGISTRY.register("fusion_effect",
			() -> EntityType.Builder.<FusionEffectEntity>m_20704_(FusionEffectEntity::new, MobCategory.MISC).m_20699_(0.6f, 1.8f).m_20712_("fusion_effect"));
	/**
	 * This is the only type the tests fire as a projectile; its hits and flight are handled by
	 * ShockwaveChunkEntity.
	 */
	public static final RegistryObject<EntityType<ShockwaveChunkEntity>> SHOCKWAVE_CHUNK = REGISTRY.register("shockwave_chunk",
			() -> EntityType.Builder.<ShockwaveChunkEntity>m_20704_(ShockwaveChunkEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f).m_20712_("shockwave_chunk"));
}
