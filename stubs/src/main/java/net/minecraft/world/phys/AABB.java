// Plain stand-in for Minecraft 1.20.1: an axis-aligned box.
package net.minecraft.world.phys;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
	public AABB(Vec3 a, Vec3 b) {
		this(Math.min(a.f_82479_, b.f_82479_), Math.min(a.f_82480_, b.f_82480_), Math.min(a.f_82481_, b.f_82481_), Math.max(a.f_82479_, b.f_82479_), Math.max(a.f_82480_, b.f_82480_),
				Math.max(a.f_82481_, b.f_82481_));
	}

	public AABB m_82400_(double amount) {
		return new AABB(minX - amount, minY - amount, minZ - amount, maxX + amount, maxY + amount, maxZ + amount);
	}

	public boolean m_82390_(Vec3 point) {
		return point.f_82479_ >= minX && point.f_82479_ < maxX && point.f_82480_ >= minY && point.f_82480_ < maxY && point.f_82481_ >= minZ && point.f_82481_ < maxZ;
	}
}
