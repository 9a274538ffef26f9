/*
 * Registers two items through a deferred register that CrustyChunksMod attaches to the mod bus.
 * Both are plain Item instances with default properties and no behaviour of their own; the tests
 * put them in zombies' hands as guns.
 */
package net.mcreator.crustychunks.init;

import net.mcreator.crustychunks.CrustyChunksMod;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CrustyChunksModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, CrustyChunksMod.MODID);
	public static final RegistryObject<Item> BURST_RIFLE = REGISTRY.register("burst_rifle", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> SEMI_AUTOMATIC_RIFLE_ANIMATED = REGISTRY.register("semi_automatic_rifle_animated", () -> new Item(new Item.Properties()));
}
