// Plain stand-in for Minecraft 1.20.1: a data registry that hands out holders for its keys.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class Registry<T> {
	/**
	 * Gives a holder for any key, where Minecraft throws for a key that is not registered.
	 */
	public Holder<T> m_246971_(ResourceKey<T> key) {
		return new Holder<>(key);
	}
}
