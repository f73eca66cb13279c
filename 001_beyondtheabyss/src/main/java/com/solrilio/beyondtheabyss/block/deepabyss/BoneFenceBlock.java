/*
 * Bone fence with an extra CONNECTED flag that tracks whether the block directly above is the
 * registered bone fence. The flag is computed on placement and again on each shape update, always
 * on top of the vanilla fence state.
 */
package com.solrilio.beyondtheabyss.block.deepabyss;

import com.solrilio.beyondtheabyss.block.BTABlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class BoneFenceBlock extends FenceBlock
{
	// True when another bone fence sits directly above
	public static final BooleanProperty CONNECTED = BooleanProperty.m_61465_("connected");

	public BoneFenceBlock(BlockBehaviour.Properties pProperties) 
	{
		super(pProperties);
		// CONNECTED is set on the fence's own default state, whose sides and water are false.
		this.m_49959_(this.m_49966_().m_61124_(CONNECTED, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) 
	{
		// The fence's own side and water properties are added first, and CONNECTED is appended
		// after them.
		super.m_7926_(pBuilder);
		pBuilder.m_61104_(CONNECTED);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext pContext) 
	{
		LevelAccessor level = pContext.m_43725_();
		BlockPos blockpos = pContext.m_8083_();
		BlockState above = level.m_8055_(blockpos.m_5484_(Direction.UP, 1));
		// Only BTABlocks.BONE_FENCE counts, so any other fence above leaves CONNECTED false.
		return super.m_5573_(pContext).m_61124_(CONNECTED, above.m_60713_(BTABlocks.BONE_FENCE.get()));
	}
	
	@Override
	public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) 
	{
		// The block above is read from the level whatever pFacing is, so CONNECTED is recomputed
		// on every update, not only when the changed neighbour is the upper one. For example, once
		// a bone fence is added above, the next update turns this one's flag true.
		BlockState above = pLevel.m_8055_(pCurrentPos.m_5484_(Direction.UP, 1));
		return super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos).m_61124_(CONNECTED, above.m_60713_(BTABlocks.BONE_FENCE.get()));
	}
}
