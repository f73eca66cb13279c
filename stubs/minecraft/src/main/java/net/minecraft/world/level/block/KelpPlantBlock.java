// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.KelpPlantBlock (with GrowingPlantBodyBlock's rules): the underwater body of a column plant below its head.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.Shapes;

public abstract class KelpPlantBlock extends GrowingPlantBlock implements LiquidBlockContainer
{
	protected KelpPlantBlock(BlockBehaviour.Properties properties)
	{
		super(properties, Direction.UP, Shapes.m_83144_());
	}

	@Override
	protected Block m_7777_()
	{
		return this;
	}

	// Breaks when its support goes; becomes the head again once nothing of the plant continues past it.
	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos)
	{
		// Vanilla schedules a tick to break it rather than turning it to water at once.
		if (direction == this.f_53859_.m_122424_() && !state.m_60710_(level, pos))
		{
			return Blocks.f_49990_.m_49966_();
		}
		if (direction == this.f_53859_ && !neighborState.m_60713_(this) && !neighborState.m_60713_(this.m_7272_()))
		{
			return this.m_7272_().m_49966_();
		}
		return state;
	}

	@Override
	public FluidState m_5888_(BlockState state)
	{
		return Fluids.f_76193_.m_76068_(false);
	}
}
