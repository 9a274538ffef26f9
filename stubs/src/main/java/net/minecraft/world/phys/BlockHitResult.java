// Plain stand-in for Minecraft 1.20.1: where a ray stopped, and in which block; a miss names the block at the ray's end.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record BlockHitResult(Vec3 location, BlockPos blockPos, boolean miss) {
	public BlockPos m_82425_() {
		return blockPos;
	}
}
