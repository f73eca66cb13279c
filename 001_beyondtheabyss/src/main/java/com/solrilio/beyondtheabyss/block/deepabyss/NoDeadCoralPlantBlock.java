/*
 * Defines a coral plant whose dead-form argument is null and whose m_213897_ callback is empty, so
 * the parent's body for that callback never runs for this block.
 */
package com.solrilio.beyondtheabyss.block.deepabyss;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.CoralPlantBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class NoDeadCoralPlantBlock extends CoralPlantBlock
{
	public NoDeadCoralPlantBlock(BlockBehaviour.Properties pProperties)
	{
		// The null dead block goes with the empty m_213897_ override below.
		super(null, pProperties);
	}
	
	@Override
	public void m_213897_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom)
	{
		
	}
}
