// Plain stand-in for Minecraft 1.20.1: the look-at anchor, only the eyes are used.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
	public enum Anchor {
		EYES
	}
}
