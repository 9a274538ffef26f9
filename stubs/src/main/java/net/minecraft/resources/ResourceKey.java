// Plain stand-in for Minecraft 1.20.1: a key in a registry.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
}
