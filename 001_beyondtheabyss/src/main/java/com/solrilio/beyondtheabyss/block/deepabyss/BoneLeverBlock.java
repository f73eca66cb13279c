/*
 * Vanilla lever behaviour with a block entity attached: each lever gets a
 * NoRotationLimitBlockEntity and uses the animated entity-block render shape.
 */
package com.solrilio.beyondtheabyss.block.deepabyss;

import com.solrilio.beyondtheabyss.blockentity.NoRotationLimitBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BoneLeverBlock extends LeverBlock implements EntityBlock
{
	public BoneLeverBlock(BlockBehaviour.Properties pProperties) 
	{
		super(pProperties);
	}

	@Override
	public RenderShape m_7514_(BlockState pState) 
	{
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}
	
	@Override
	public BlockEntity m_142194_(BlockPos pPos, BlockState pState) 
	{
		// One new entity is created for each position and state.
		return new NoRotationLimitBlockEntity(pPos, pState);
	}
}
