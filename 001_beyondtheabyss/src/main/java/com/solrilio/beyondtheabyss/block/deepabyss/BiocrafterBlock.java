/*
 * Block whose look comes from an AnimatableBlockEntity rather than a block model, with a
 * WATERLOGGED flag that is set on placement and turned into a fluid state. The block entity is
 * ticked through AnimatableBlockEntity::update.
 */
package com.solrilio.beyondtheabyss.block.deepabyss;

import com.solrilio.beyondtheabyss.block.BTABlocks;
import com.solrilio.beyondtheabyss.blockentity.AnimatableBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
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
import net.minecraft.world.level.material.MapColor;

/**
 * Crafter drawn by its animatable block entity, whose model reaches into the cell above; it idles
 * while the block stands in water.
 */
public class BiocrafterBlock extends BaseEntityBlock implements SimpleWaterloggedBlock
{
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
	
	public BiocrafterBlock()
	{
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283761_).m_60978_(2.5F).m_60955_().m_60918_(SoundType.f_56724_));
		// The default state is dry, and placement decides the real value.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false));
	}
	
	@Override
	public RenderShape m_7514_(BlockState pState)
	{
		// ENTITYBLOCK_ANIMATED means no block model is drawn for this block, so all drawing is
		// left to the block entity's renderer.
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}
	
	@Override
	public BlockEntity m_142194_(BlockPos pPos, BlockState pState)
	{
		// Creates one new block entity per position, and its type in BTABlocks must list
		// BIOCRAFTER.
		return new AnimatableBlockEntity(pPos, pState);
	}
	
	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType)
	{
		// Unlike ChainTrapBlock, no side check is made before AnimatableBlockEntity::update is
		// passed on together with ANIMATABLE_BLOCK_ENTITY.
		return m_152132_(pBlockEntityType, BTABlocks.ANIMATABLE_BLOCK_ENTITY.get(), AnimatableBlockEntity::update);
	}
	
	@Override
	public BlockState m_5573_(BlockPlaceContext pContext)
	{
		// WATERLOGGED is true when the fluid type at the placing position is the same type that
		// m_5888_ returns for a waterlogged state.
		return this.m_49966_().m_61124_(WATERLOGGED, pContext.m_43725_().m_6425_(pContext.m_8083_()).m_76152_() == Fluids.f_76193_);
	}
	
	@Override
	public FluidState m_5888_(BlockState pState)
	{
		// Must mirror the check made on placement: a true flag yields that fluid's state, and a
		// false flag yields the other fluid's state.
		return pState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : Fluids.f_76191_.m_76145_();
	}
	
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder)
	{
		// The property must be declared here, because the constructor reads the built state
		// definition to set its default.
		pBuilder.m_61104_(WATERLOGGED);
	}
}
