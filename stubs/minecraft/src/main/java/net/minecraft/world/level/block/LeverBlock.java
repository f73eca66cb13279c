// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.LeverBlock: a face-attached switch with a powered state.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Cannot be flipped here and gives no signal; Minecraft toggles its powered flag on use and powers
 * neighbours.
 */
public class LeverBlock extends FaceAttachedHorizontalDirectionalBlock
{
	public static final BooleanProperty f_54622_ = BlockStateProperties.f_61448_;

	protected LeverBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH).m_61124_(f_54622_, false).m_61124_(f_53179_, AttachFace.WALL));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(f_53179_, f_54117_, f_54622_);
	}
}
