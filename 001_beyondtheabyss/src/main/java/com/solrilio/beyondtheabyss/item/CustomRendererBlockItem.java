/*
 * Places block items for multi-part skeleton and biocrafter blocks, and gives every item of this
 * class a client-side renderer built around a supplied block entity. Before placing, m_40576_
 * checks the one extra cell the block will also need: the cell in the skeleton's part direction,
 * or the cell above a biocrafter. If that cell holds something that cannot be replaced, placement
 * fails. When placement goes ahead, m_7429_ writes those two block kinds with its own update flags
 * instead of taking the parent's path.
 */
package com.solrilio.beyondtheabyss.item;

import com.solrilio.beyondtheabyss.block.deepabyss.AbstractMultiPartSkeletonBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.BiocrafterBlock;
import com.solrilio.beyondtheabyss.item.renderer.BTABlockEntityItemRenderer;
import com.solrilio.beyondtheabyss.util.BTAClientUtil;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class CustomRendererBlockItem extends BlockItem
{
	/**
	 * Called in getCustomRenderer each time a renderer is built, not once at construction.
	 */
	private final Supplier<BlockEntity> blockEntity;

	public CustomRendererBlockItem(Block pBlock, Item.Properties pProperties, Supplier<BlockEntity> blockEntity)
	{
		super(pBlock, pProperties);
		this.blockEntity = blockEntity;
	}
	
	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) 
	{
		consumer.accept(new IClientItemExtensions() 
		{
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() 
            {
                return new BTABlockEntityItemRenderer(blockEntity.get(), BTAClientUtil.MC.m_167982_(), BTAClientUtil.MC.m_167973_());
            }
        });
	}
	
	@Override
	protected boolean m_7429_(BlockPlaceContext pContext, BlockState pState) 
	{
		if(pState.m_60734_() instanceof AbstractMultiPartSkeletonBlock || pState.m_60734_() instanceof BiocrafterBlock)
		{
			// clients | immediate | known shape, no neighbour updates
			return pContext.m_43725_().m_7731_(pContext.m_8083_(), pState, 26);
		}
		return super.m_7429_(pContext, pState);
	}
	
	@Override
	public InteractionResult m_40576_(BlockPlaceContext pContext) 
	{
		Level level = pContext.m_43725_();
       	BlockPos pos = pContext.m_8083_();
       	if(this.m_40614_() instanceof AbstractMultiPartSkeletonBlock skeleton)
       	{
       		// The direction comes from the state the block would get in this same context, so the
       		// checked cell follows the facing the placed block will actually use.
       		Direction direction = skeleton.getPartDirection(skeleton.m_5573_(pContext));
			BlockPos blockpos = pos.m_121945_(direction);
			// A cell counts as occupied only when it is not empty and its current state cannot be
			// replaced, so an empty cell or a replaceable state both let placement continue.
			boolean occupied = !level.m_46859_(blockpos) && !level.m_8055_(blockpos).m_278721_();
			if(occupied)
			{
				// Returning here means super.m_40576_ never runs, so nothing is placed.
				return InteractionResult.FAIL;
			}
		}
		if(this.m_40614_() instanceof BiocrafterBlock)
		{
			BlockPos blockpos = pos.m_121945_(Direction.UP);
			boolean occupied = !level.m_46859_(blockpos) && !level.m_8055_(blockpos).m_278721_();
			if(occupied)
			{
				return InteractionResult.FAIL;
			}
		}
		return super.m_40576_(pContext);
	}
}
