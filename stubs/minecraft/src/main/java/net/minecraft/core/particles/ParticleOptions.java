// Stand-in for Minecraft 1.20.1's net.minecraft.core.particles.ParticleOptions: one particle to spawn.
package net.minecraft.core.particles;

public interface ParticleOptions
{
}
