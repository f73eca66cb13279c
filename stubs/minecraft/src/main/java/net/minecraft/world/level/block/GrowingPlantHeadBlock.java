// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.GrowingPlantHeadBlock: the growing tip of a column plant.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class GrowingPlantHeadBlock extends GrowingPlantBlock
{
	protected GrowingPlantHeadBlock(BlockBehaviour.Properties properties, Direction growthDirection, VoxelShape shape)
	{
		super(properties, growthDirection, shape);
	}

	@Override
	protected GrowingPlantHeadBlock m_7272_()
	{
		return this;
	}

	// Breaks when its support goes; turns into the body block once the plant continues past it.
	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos)
	{
		// Vanilla schedules a tick to break it rather than replacing it here.
		if (direction == this.f_53859_.m_122424_() && !state.m_60710_(level, pos))
		{
			return state.m_60819_().m_76178_() ? Blocks.f_50016_.m_49966_() : Blocks.f_49990_.m_49966_();
		}
		if (direction == this.f_53859_ && (neighborState.m_60713_(this) || neighborState.m_60713_(this.m_7777_())))
		{
			return this.m_7777_().m_49966_();
		}
		return state;
	}
}
