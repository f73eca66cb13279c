// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.WallTorchBlock: a torch hung on the clicked wall, facing out of it.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class WallTorchBlock extends TorchBlock
{
	public static final DirectionProperty f_58119_ = HorizontalDirectionalBlock.f_54117_;

	protected WallTorchBlock(BlockBehaviour.Properties properties, ParticleOptions flameParticle)
	{
		super(properties, flameParticle);
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_58119_, Direction.NORTH));
	}

	@Nullable
	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		// Unlike Minecraft, skips the survival check and tries no other wall when the floor or
		// ceiling is clicked, giving null.
		Direction face = context.m_43719_();
		return face.m_122430_() == 0 ? this.m_49966_().m_61124_(f_58119_, face) : null;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(f_58119_);
	}
}
