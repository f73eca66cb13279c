/*
 * Attached-face directional block with an OPENED flag that each use flips. Its block entity is
 * ticked through ChainTrapBlockEntity::update, which is handed out only when the level's f_46443_
 * flag is false and the requested type is CHAIN_TRAP_BLOCK_ENTITY.
 */
package com.solrilio.beyondtheabyss.block.deepabyss;

import com.solrilio.beyondtheabyss.block.BTABlocks;
import com.solrilio.beyondtheabyss.blockentity.deepabyss.ChainTrapBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Trap hung on a floor, wall or ceiling; while opened its block entity throws a chain maw at the
 * nearest creature in front of its face.
 */
public class ChainTrapBlock extends FaceAttachedHorizontalDirectionalBlock implements EntityBlock
{
	/**
	 * Declared beside the two inherited properties in m_7926_, and named opened in state strings
	 * and data files.
	 */
	public static final BooleanProperty OPENED = BooleanProperty.m_61465_("opened");
	
	public ChainTrapBlock()
	{
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283761_).m_60978_(2.0F).m_60955_().m_60918_(SoundType.f_56724_));
		// Only OPENED is set here; the other two properties keep the values of the state taken
		// from the definition.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(OPENED, false));
	}
	
	/**
	 * Using the trap opens or closes it; closing re-arms it for the next opening.
	 */
	@Override
	public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit)
	{
		// Writes back the same state with OPENED negated, so two uses in a row return the trap to
		// the state it started in.
		pLevel.m_7731_(pPos, pState.m_61124_(OPENED, !pState.m_61143_(OPENED)), 3);
		// The result depends on pLevel.f_46443_, the same flag the ticker checks.
		return InteractionResult.m_19078_(pLevel.f_46443_);
	}
	
	@Override
	public BlockEntity m_142194_(BlockPos pPos, BlockState pState)
	{
		return new ChainTrapBlockEntity(pPos, pState);
	}
	
	@Nullable
	@Override
	@SuppressWarnings("unchecked")
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType)
	{
		// Maws are spawned by the server only.
		if(pLevel.f_46443_ || pBlockEntityType != BTABlocks.CHAIN_TRAP_BLOCK_ENTITY.get())
		{
			// Either case gives no ticker: the flag is set, or the requested type is not the chain
			// trap's own.
			return null;
		}
		// The reference is typed for ChainTrapBlockEntity and then cast to T unchecked. The cast
		// matches because the requested type was just compared with CHAIN_TRAP_BLOCK_ENTITY.
		return (BlockEntityTicker<T>) (BlockEntityTicker<ChainTrapBlockEntity>) ChainTrapBlockEntity::update;
	}
	
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder)
	{
		// All three properties must be listed here for states to carry them; leaving out OPENED
		// would make its lookups during use fail.
		pBuilder.m_61104_(f_53179_, f_54117_, OPENED);
	}
}
