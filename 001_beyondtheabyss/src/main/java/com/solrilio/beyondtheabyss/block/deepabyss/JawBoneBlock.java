/*
 * Makes a bone plate that extends the rotated bone block with an UP flag chosen at placement. The
 * plate sits at the bottom of the cell, unless UP is set, in which case it sits at the top. UP is
 * true only when the opposite of the context's m_43719_ direction is UP, which means that
 * direction is DOWN.
 */
package com.solrilio.beyondtheabyss.block.deepabyss;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class JawBoneBlock extends AbstractRotatedBoneBlock
{
	/**
	 * This shape is the bottom 4 units of the cell. Y_AABB is the same plate moved to the top,
	 * from 12 to 16.
	 */
	public static final VoxelShape AABB = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 4.0D, 16.0D);
	public static final VoxelShape Y_AABB = Block.m_49796_(0.0D, 12.0D, 0.0D, 16.0D, 16.0D, 16.0D);
	public static final BooleanProperty UP = BooleanProperty.m_61465_("up");
	
	public JawBoneBlock()
	{
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283761_).m_60978_(1.5F));
	}
	
	 @Override
	 public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) 
	 {
		if(pState.m_61143_(UP))
		{
			return Y_AABB;
		}
		return AABB;
	}
	
	 @Override
	 public BlockState m_5573_(BlockPlaceContext pContext) 
	 {
		// Builds on the parent's placement state so its properties are kept. Only UP is added on
		// top.
		return super.m_5573_(pContext).m_61124_(UP, pContext.m_43719_().m_122424_().equals(Direction.UP));
	 }
	 
	 @Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) 
	{
		// The super call keeps the parent's properties in the state definition next to UP.
		// Placement relies on them, because it starts from the parent's state.
		super.m_7926_(pBuilder);
		pBuilder.m_61104_(UP);
	}
}
