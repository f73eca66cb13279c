/*
 * Wall-mounted bone torch: WallTorchBlock behaviour with the particle type fixed to
 * ParticleTypes.f_123744_, plus a NoRotationLimitBlockEntity per block and the animated
 * entity-block render shape.
 */
package com.solrilio.beyondtheabyss.block.deepabyss;

import com.solrilio.beyondtheabyss.blockentity.NoRotationLimitBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BoneWallTorchBlock extends WallTorchBlock implements EntityBlock
{
	public BoneWallTorchBlock(BlockBehaviour.Properties pProperties) 
	{
		super(pProperties, ParticleTypes.f_123744_);
	}
	
	@Override
	public RenderShape m_7514_(BlockState pState) 
	{
		// ENTITYBLOCK_ANIMATED is used rather than MODEL, so the static block model path does not
		// draw this torch.
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}
	
	@Override
	public BlockEntity m_142194_(BlockPos pPos, BlockState pState) 
	{
		return new NoRotationLimitBlockEntity(pPos, pState);
	}
}
