/*
 * Defines an altar block, backed by RiftwellingAltarBlockEntity, that holds one stack of count
 * one. Using it while m_6144_ is false either stores one item from the hand or gives the stored
 * one back. On the server, each change is broadcast to all clients as an UpdateAltarItemPacket.
 * The block draws and ticks through its entity via RiftwellingAltarBlockEntity.update. It can also
 * be waterlogged, with the flag read at placement from the fluid already in that spot.
 */
package com.solrilio.beyondtheabyss.block.deepabyss;

import com.solrilio.beyondtheabyss.block.BTABlocks;
import com.solrilio.beyondtheabyss.blockentity.deepabyss.RiftwellingAltarBlockEntity;
import com.solrilio.beyondtheabyss.network.BTANetwork;
import com.solrilio.beyondtheabyss.network.UpdateAltarItemPacket;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;

public class RiftwellingAltarBlock extends BaseEntityBlock implements SimpleWaterloggedBlock
{
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public RiftwellingAltarBlock() 
	{
		// Strength is -1 with resistance 3600000, which vanilla treats as unbreakable. Light is 15
		// for every state, and the spawn predicate returns false for every entity type.
		super(BlockBehaviour.Properties.m_284310_().m_60913_(-1.0F, 3600000.0F).m_60953_((value) -> 15).m_222994_().m_60922_((pState, pLevel, pPos, pEntityType) -> false).m_60955_());
	}
	
	@Override
	public RenderShape m_7514_(BlockState pState) 
	{
		// The block is drawn by its entity's renderer, not by a plain block model.
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}
	
	@Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState)
    {
		// Each placed altar gets its own entity, which holds the stored item.
		return new RiftwellingAltarBlockEntity(pPos, pState);
    }
    
    @Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
	{
		BlockEntity blockEntity = world.m_7702_(pos);
		
		// A player for whom m_6144_ is true, or a position without an altar entity, gets FAIL with
		// no change.
		if (blockEntity instanceof RiftwellingAltarBlockEntity altar && !player.m_6144_())
		{
			ItemStack currentStack = altar.getItem();
			ItemStack toInsert = player.m_21120_(hand);
			// For an empty altar, a copy is made and set to count 1. The hand stack is changed
			// only by the shrink below. For example, 16 in hand leaves the altar with 1 and the
			// hand with 15.
			if (currentStack.m_41619_()) 
			{
				ItemStack stack = toInsert.m_41777_();
				stack.m_41764_(1);
				altar.setItem(stack);
				// Only the server sends the packet. The client runs the same branch to update its
				// own copy.
				if(!world.f_46443_)
				{
					BTANetwork.sendToAll(new UpdateAltarItemPacket(stack, pos));
				}
				// When the player's m_150110_().f_35937_ flag is set, the hand stack stays at its
				// full count.
				if (!player.m_150110_().f_35937_) 
				{
					toInsert.m_41774_(1);
				}
			} 
			else 
			{	
				// With the same flag set, the stored item is not returned, but the altar is still
				// cleared below.
				if (!player.m_150110_().f_35937_) 
				{
					if (toInsert.m_41619_()) 
					{
						// An empty hand takes the stored stack directly.
						player.m_21008_(hand, currentStack);
					} 
					else if (!player.m_36356_(currentStack)) 
					{
						player.m_36176_(currentStack, false);
					}
				}
				// The altar is cleared after the handback, so the item is handed over before the
				// entity drops it.
				altar.setItem(ItemStack.f_41583_);
				if(!world.f_46443_)
				{
					BTANetwork.sendToAll(new UpdateAltarItemPacket(ItemStack.f_41583_, pos));
				}
			}
			// SUCCESS is returned on both client and server once the altar branch runs.
			return InteractionResult.SUCCESS;
		}

		return InteractionResult.FAIL;
	}
    
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) 
    {
        // Passes the registered altar type so the helper can compare it with the type being asked
        // for.
        return createTicker(pLevel, pBlockEntityType, BTABlocks.RIFTWELLING_ALTAR_BLOCK_ENTITY.get());
    }
    
    @Nullable
    protected static <T extends BlockEntity> BlockEntityTicker<T> createTicker(Level pLevel, BlockEntityType<T> pServerType, BlockEntityType<RiftwellingAltarBlockEntity> pClientType) 
    {
    	// The helper's cast holds because it only returns a ticker when the two types match.
    	return m_152132_(pServerType, pClientType, (pLevelTick, pPosTick, pStateTick, pBlockEntity) -> RiftwellingAltarBlockEntity.update(pLevelTick, pPosTick, pStateTick, pBlockEntity));
    }

	@Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext)
    {
        LevelAccessor level = pContext.m_43725_();
        BlockPos pos = pContext.m_8083_();
        // The flag is true only when the fluid type at the target position equals Fluids.f_76193_.
        return this.m_49966_().m_61124_(WATERLOGGED, level.m_6425_(pos).m_76152_() == Fluids.f_76193_);
    }

	@Override
    public FluidState m_5888_(BlockState pState) 
	{
        // When waterlogged, the block reports the Fluids.f_76193_ state with a false argument.
        // Otherwise it reports the Fluids.f_76191_ state.
        return pState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : Fluids.f_76191_.m_76145_();
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) 
    {
        // Placement and the fluid state both read WATERLOGGED, so it must be registered here.
        pBuilder.m_61104_(WATERLOGGED);
    }
}
