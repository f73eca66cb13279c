// Stand-in for Minecraft 1.20.1's net.minecraft.core.particles.ParticleTypes: the vanilla particle kinds the mod uses.
package net.minecraft.core.particles;

public class ParticleTypes
{
	public static final SimpleParticleType f_123744_ = new SimpleParticleType();
	public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>();
	public static final SimpleParticleType f_123795_ = new SimpleParticleType();
}
