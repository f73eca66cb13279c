/*
 * Defines a seagrass variant that switches off its growth hooks. m_7370_ returns false for every
 * position and state, and m_214148_ does nothing. A constructor flag decides whether the outline
 * is a full cube or the inherited seagrass shape.
 */
package com.solrilio.beyondtheabyss.block.deepabyss;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.SeagrassBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class NoBonemealSeagrassBlock extends SeagrassBlock
{
	/**
	 * This is fixed per instance at construction, so every state of one registered block shares
	 * the same choice of shape.
	 */
	public final boolean isBlockShape;
	
	public NoBonemealSeagrassBlock(BlockBehaviour.Properties pProperties, boolean isBlockShape) 
	{
		super(pProperties);
		this.isBlockShape = isBlockShape;
	}
	
	@Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext)
    {
		if(this.isBlockShape)
		{
			// With the flag set, the outline is the whole cell whatever the state or context.
			return Shapes.m_83144_();
		}
        // Without the flag, the shape is left entirely to the parent.
        return super.m_5940_(pState, pLevel, pPos, pContext);
    }
	
	@Override
	public boolean m_7370_(LevelReader pLevel, BlockPos pPos, BlockState pState, boolean pIsClient) 
	{
		// Returns false on client and server alike, so no position or state ever qualifies.
		return false;
	}
	
	@Override
	public void m_214148_(ServerLevel pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) 
	{
	}
}
