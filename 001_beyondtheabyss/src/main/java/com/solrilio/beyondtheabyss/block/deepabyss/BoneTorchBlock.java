/*
 * Standing torch that uses the bone block entity and the animated render shape. The particle type
 * passed to TorchBlock is fixed to ParticleTypes.f_123744_, so callers only choose the properties.
 */
package com.solrilio.beyondtheabyss.block.deepabyss;

import com.solrilio.beyondtheabyss.blockentity.NoRotationLimitBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BoneTorchBlock extends TorchBlock implements EntityBlock
{
	public BoneTorchBlock(BlockBehaviour.Properties pProperties) 
	{
		super(pProperties, ParticleTypes.f_123744_);
	}
	
	@Override
	public RenderShape m_7514_(BlockState pState) 
	{
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}
	
	@Override
	public BlockEntity m_142194_(BlockPos pPos, BlockState pState) 
	{
		// Each torch gets its own NoRotationLimitBlockEntity, built from its position and state.
		return new NoRotationLimitBlockEntity(pPos, pState);
	}
}
