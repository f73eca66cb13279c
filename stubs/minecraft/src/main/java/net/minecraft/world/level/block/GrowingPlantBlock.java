// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.GrowingPlantBlock: a column plant (head and body blocks) growing in one direction.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class GrowingPlantBlock extends Block
{
	protected final Direction f_53859_;
	protected final VoxelShape f_53861_;

	protected GrowingPlantBlock(BlockBehaviour.Properties properties, Direction growthDirection, VoxelShape shape)
	{
		super(properties);
		this.f_53859_ = growthDirection;
		this.f_53861_ = shape;
	}

	protected abstract Block m_7777_();

	protected abstract GrowingPlantHeadBlock m_7272_();

	protected boolean m_142209_(BlockState state)
	{
		return true;
	}

	// Stands on its own head or body block, or on a sturdy face it may attach to.
	@Override
	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos)
	{
		BlockPos attachPos = pos.m_121945_(this.f_53859_.m_122424_());
		BlockState attachState = level.m_8055_(attachPos);
		if (!this.m_142209_(attachState))
		{
			return false;
		}
		return attachState.m_60713_(this.m_7272_()) || attachState.m_60713_(this.m_7777_()) || attachState.m_60783_(level, attachPos, this.f_53859_);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
	{
		return this.f_53861_;
	}
}
