// Plain stand-in for Minecraft 1.20.1: heightmap kinds; the flat stand-in level has no leaves, so both give the same height.
package net.minecraft.world.level.levelgen;

public class Heightmap {
	public enum Types {
		MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES
	}
}
