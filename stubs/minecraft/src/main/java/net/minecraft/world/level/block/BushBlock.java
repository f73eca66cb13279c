// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.BushBlock: a plant that needs a fitting block below it.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BushBlock extends Block
{
	protected BushBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	/**
	 * Vanilla accepts only dirt-tagged blocks and farmland, while this stub accepts any sturdy top
	 * face.
	 */
	protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos)
	{
		return state.m_60783_(level, pos, Direction.UP);
	}

	@Override
	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos)
	{
		BlockPos below = pos.m_7495_();
		return this.m_6266_(level.m_8055_(below), level, below);
	}

	// A plant that can no longer stand becomes the fluid it stood in (air or water).
	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos)
	{
		if (!state.m_60710_(level, pos))
		{
			return state.m_60819_().m_76178_() ? Blocks.f_50016_.m_49966_() : Blocks.f_49990_.m_49966_();
		}
		return state;
	}
}
