/*
 * Keeps one block entity for its whole life and, for each stack drawn, passes it to the dispatcher
 * with the stack's pose, buffers, light and overlay. The stack and display context are ignored, so
 * all stacks look alike.
 */
package com.solrilio.beyondtheabyss.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Draws a block item as its block entity, through that block entity's renderer.
 */
public class BTABlockEntityItemRenderer extends BlockEntityWithoutLevelRenderer
{
	/**
	 * Shared by every stack this renderer draws, so changing its state changes all of them.
	 */
	private final BlockEntity blockEntity;
	private final BlockEntityRenderDispatcher blockEntityRenderDispatcher;

	public BTABlockEntityItemRenderer(BlockEntity pBlockEntity, BlockEntityRenderDispatcher pBlockEntityRenderDispatcher, EntityModelSet pEntityModelSet)
	{
		super(pBlockEntityRenderDispatcher, pEntityModelSet);
		this.blockEntity = pBlockEntity;
		this.blockEntityRenderDispatcher = pBlockEntityRenderDispatcher;
	}

	@Override
	public void m_108829_(ItemStack pStack, ItemDisplayContext pDisplayContext, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay)
	{
		// The dispatcher's item path picks the renderer registered for this block entity's type.
		this.blockEntityRenderDispatcher.m_112272_(this.blockEntity, pPoseStack, pBuffer, pPackedLight, pPackedOverlay);
	}
}
