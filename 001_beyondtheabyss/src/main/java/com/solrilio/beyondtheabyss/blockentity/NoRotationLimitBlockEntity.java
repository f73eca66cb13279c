/*
 * Block entity with no fields or tick logic; its constructor only binds the
 * NO_ROTATION_LIMIT_BLOCK_ENTITY type to the given position and state.
 */
package com.solrilio.beyondtheabyss.blockentity;

import com.solrilio.beyondtheabyss.block.BTABlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class NoRotationLimitBlockEntity extends BlockEntity
{
	public NoRotationLimitBlockEntity(BlockPos pPos, BlockState pBlockState) 
	{
		super(BTABlocks.NO_ROTATION_LIMIT_BLOCK_ENTITY.get(), pPos, pBlockState);
	}
}
