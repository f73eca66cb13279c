/*
 * Base block that faces a horizontal direction and can be waterlogged. On placement it faces
 * opposite the player's horizontal direction and is marked waterlogged when the fluid at that spot
 * is f_76193_. The fluid state later reads that flag back. The constructor adds the same
 * properties for every subclass.
 */
package com.solrilio.beyondtheabyss.block.deepabyss;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.PathComputationType;

public abstract class AbstractRotatedBoneBlock extends HorizontalDirectionalBlock implements SimpleWaterloggedBlock
{
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
	public AbstractRotatedBoneBlock(BlockBehaviour.Properties pProperties) 
	{
		// These calls run on whatever properties a subclass passes, so m_60918_ replaces any sound
		// type set earlier with SoundType.f_56724_.
		super(pProperties.m_60988_().m_60955_().m_60999_().m_60918_(SoundType.f_56724_));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext pContext) 
	{
		// Face back toward the placing player
		Direction direction = pContext.m_8125_().m_122424_();
	    LevelAccessor level = pContext.m_43725_();
	    BlockPos blockpos = pContext.m_8083_();
		return this.m_49966_().m_61124_(f_54117_, direction).m_61124_(WATERLOGGED, level.m_6425_(blockpos).m_76152_() == Fluids.f_76193_);
	}
	
	@Override
	public boolean m_7357_(BlockState pState, BlockGetter pLevel, BlockPos pPos, PathComputationType pType) 
	{
		// Answers false for every state and every path computation type.
		return false;
	}

	@Override
	public FluidState m_5888_(BlockState pState) 
	{
		// The reported fluid follows WATERLOGGED: true gives the fluid that placement checked for,
		// false gives the default state of f_76191_.
		return pState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : Fluids.f_76191_.m_76145_();
	}
	
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) 
	{
		// Both properties must be registered here, or setting them during placement fails because
		// the state would lack them.
		pBuilder.m_61104_(WATERLOGGED, f_54117_);
	}
}
