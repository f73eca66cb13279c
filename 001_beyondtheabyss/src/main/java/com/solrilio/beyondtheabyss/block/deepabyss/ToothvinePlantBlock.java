/*
 * Body segment of a kelp-style column that hands head lookup, its state test and entity contact to
 * the TOOTHVINE block, so a change to the head's behaviour applies to the body as well.
 */
package com.solrilio.beyondtheabyss.block.deepabyss;

import com.solrilio.beyondtheabyss.block.BTABlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.KelpPlantBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The body of a toothvine column below its head; it bites like the head.
 */
public class ToothvinePlantBlock extends KelpPlantBlock
{
	public ToothvinePlantBlock()
	{
		super(BlockBehaviour.Properties.m_284310_().m_60910_().m_60918_(SoundType.f_56758_));
	}
	
	@Override
	protected GrowingPlantHeadBlock m_7272_()
	{
		// The column's head is always the registered TOOTHVINE block.
		return BTABlocks.TOOTHVINE.get();
	}
	
	@Override
	protected boolean m_142209_(BlockState pState)
	{
		// Defers to the head, so both segments give the same answer for any state.
		return BTABlocks.TOOTHVINE.get().m_142209_(pState);
	}
	
	@Override
	public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity)
	{
		// Entity contact runs the head's handler with the body's own state and position.
		BTABlocks.TOOTHVINE.get().m_7892_(pState, pLevel, pPos, pEntity);
	}
	
	@Override
	public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext)
	{
		// Returns ToothvineBlock.AABB for every state and context.
		return ToothvineBlock.AABB;
	}
}
