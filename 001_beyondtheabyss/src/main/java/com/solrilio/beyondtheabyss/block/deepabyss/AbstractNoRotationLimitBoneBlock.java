/*
 * Base for bone blocks that also carry a block entity: each placed block gets its own
 * NoRotationLimitBlockEntity and uses the animated entity-block render shape. Facing and
 * waterlogging come from AbstractRotatedBoneBlock.
 */
package com.solrilio.beyondtheabyss.block.deepabyss;

import com.solrilio.beyondtheabyss.blockentity.NoRotationLimitBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public abstract class AbstractNoRotationLimitBoneBlock extends AbstractRotatedBoneBlock implements EntityBlock
{
	public AbstractNoRotationLimitBoneBlock(BlockBehaviour.Properties pProperties) 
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
		// A new entity is built from each position and state, so no entity is shared between
		// blocks.
		return new NoRotationLimitBlockEntity(pPos, pState);
	}
}
