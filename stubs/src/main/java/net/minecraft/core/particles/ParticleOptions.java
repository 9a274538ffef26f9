// Plain stand-in for Minecraft 1.20.1: what a level is asked to show as a particle.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
