/*
 * Defines a seagrass-based plant that keeps a GROWN flag in its state. The flag starts false and
 * is set to true once m_214148_ runs on the server level. Placement accepts only a state that is
 * ROT_SOIL and passes the upward face check. Picking the block yields a seed pod item, and every
 * state shares one fixed outline.
 */
package com.solrilio.beyondtheabyss.block.deepabyss;

import com.solrilio.beyondtheabyss.block.BTABlocks;
import com.solrilio.beyondtheabyss.item.BTAItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SeagrassBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class GhoulBloomBlock extends SeagrassBlock
{
	public static final BooleanProperty GROWN = BooleanProperty.m_61465_("grown");
	/**
	 * The outline is 12 by 12 across, inset 2 on each side, and covers the full 16 in height,
	 * whatever the state.
	 */
	public static final VoxelShape AABB = Block.m_49796_(2.0D, 0.0D, 2.0D, 14.0D, 16.0D, 14.0D);
	
	public GhoulBloomBlock()
	{
		super(BlockBehaviour.Properties.m_284310_().m_60910_().m_60977_().m_60918_(SoundType.f_56758_));
		// The default state is ungrown, so a freshly placed bloom reads GROWN as false until
		// m_214148_ sets it.
		m_49959_(f_49792_.m_61090_().m_61124_(GROWN, false));
	}
	
	@Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext)
    {
        return AABB;
    }
	
	@Override
    protected boolean m_6266_(BlockState pState, BlockGetter pLevel, BlockPos pPos)
    {
        // Both checks must hold: the state needs a sturdy upward face and must be ROT_SOIL. Any
        // other block is refused even if it is solid.
        return pState.m_60783_(pLevel, pPos, Direction.UP) && pState.m_60713_(BTABlocks.ROT_SOIL.get());
    }
	
	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player)
	{
		// Picking the block gives the seed pod item, not an item for the plant itself.
		return new ItemStack(BTAItems.GHOUL_BLOOM_SEED_POD.get());
	}
	
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) 
	{
		// GROWN has to be registered here, or the default-state and value calls that use it would
		// fail for an unknown property.
		pBuilder.m_61104_(GROWN);
	}
	
	@Override
    public void m_214148_(ServerLevel pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) 
	{
		// A bloom that is already grown is left alone, so repeated calls change nothing. Flag 2
		// sends the new state to clients.
		if(!pState.m_61143_(GROWN))
		{
			pLevel.m_7731_(pPos, pState.m_61124_(GROWN, true), 2);
		}
    }
}
