/*
 * Block entity that keeps a tick counter and an idle AnimationState. The static update method
 * advances the counter and passes the block's boolean state property to the animation state
 * together with the new count.
 */
package com.solrilio.beyondtheabyss.blockentity;

import com.solrilio.beyondtheabyss.block.BTABlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class AnimatableBlockEntity extends BlockEntity
{
	public final AnimationState idleAnimationState = new AnimationState();
	/**
	 * This is not written to NBT, so it starts from 0 again whenever the block entity is
	 * recreated.
	 */
	public int tickCount;
	
	public AnimatableBlockEntity(BlockPos pPos, BlockState pBlockState) 
	{
		super(BTABlocks.ANIMATABLE_BLOCK_ENTITY.get(), pPos, pBlockState);
	}
	
	public static void update(Level level, BlockPos pos, BlockState state, AnimatableBlockEntity blockEntity)
	{
		// The counter is incremented before it is used, so the first update passes 1.
		blockEntity.tickCount++;
		blockEntity.idleAnimationState.m_246184_(state.m_61143_(BlockStateProperties.f_61362_), blockEntity.tickCount);
	}
}
