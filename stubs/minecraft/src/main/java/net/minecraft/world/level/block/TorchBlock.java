// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.TorchBlock: a torch with its flame particle.
package net.minecraft.world.level.block;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class TorchBlock extends Block
{
	protected final ParticleOptions f_57488_;

	protected TorchBlock(BlockBehaviour.Properties properties, ParticleOptions flameParticle)
	{
		super(properties);
		this.f_57488_ = flameParticle;
	}
}
