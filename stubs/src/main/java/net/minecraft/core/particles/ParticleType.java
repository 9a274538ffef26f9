// Plain stand-in for Minecraft 1.20.1: a particle type.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
	public final boolean alwaysShow;

	protected ParticleType(boolean alwaysShow) {
		this.alwaysShow = alwaysShow;
	}
}
