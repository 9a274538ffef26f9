// Plain stand-in for Minecraft 1.20.1: a registry entry, known by its key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public record Holder<T>(ResourceKey<T> key) {
}
