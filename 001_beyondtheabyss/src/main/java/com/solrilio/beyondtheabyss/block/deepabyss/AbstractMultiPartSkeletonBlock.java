package com.solrilio.beyondtheabyss.block.deepabyss;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Base for skeletons drawn by a block entity that reach over two cells: their own and the one in
 * their part direction, which the placing item must find free.
 */
public abstract class AbstractMultiPartSkeletonBlock extends AbstractNoRotationLimitBoneBlock
{
	public AbstractMultiPartSkeletonBlock(BlockBehaviour.Properties pProperties)
	{
		super(pProperties);
	}
	
	/**
	 * The rest of the skeleton lies along its facing.
	 */
	public Direction getPartDirection(BlockState pState)
	{
		// This reads f_54117_, so every subclass's state must declare that property or the lookup
		// throws.
		return pState.m_61143_(f_54117_);
	}
}
