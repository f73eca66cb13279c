/*
 * Bone pile block with properties fixed in its no-argument constructor. Its shape is one box
 * whatever the state.
 */
package com.solrilio.beyondtheabyss.block.deepabyss;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BonePilesBlock extends AbstractNoRotationLimitBoneBlock
{
	public BonePilesBlock() 
	{
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283761_).m_60978_(2.0F));
	}
	
    /**
     * Coordinates are in sixteenths of a block, so the box covers the full footprint and rises
     * 11/16 of a block, about 0.69.
     */
    public static final VoxelShape AABB = Block.m_49796_(0.0, 0.0, 0.0, 16.0, 11.0, 16.0);
    
	@Override
	public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext)
	{
		return AABB;
	}
}
