package com.solrilio.beyondtheabyss.item.renderer;

import com.solrilio.beyondtheabyss.item.deepabyss.ClamOfGuidanceItem;
import com.solrilio.beyondtheabyss.item.model.ClamOfGuidanceModel;
import com.solrilio.beyondtheabyss.util.BTAClientUtil;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Draws the mod's items that have a model of their own instead of a flat icon.
 */
public class BTAItemRenderer extends BlockEntityWithoutLevelRenderer
{
	private static final ResourceLocation CLAM_OF_GUIDANCE_TEXTURE = ResourceLocation.fromNamespaceAndPath("beyondtheabyss", "textures/item/clam_of_guidance.png");
	/**
	 * Built once, from the model set this renderer was made with.
	 */
	private final ClamOfGuidanceModel clamOfGuidanceModel;

	public BTAItemRenderer(BlockEntityRenderDispatcher pBlockEntityRenderDispatcher, EntityModelSet pEntityModelSet)
	{
		super(pBlockEntityRenderDispatcher, pEntityModelSet);
		this.clamOfGuidanceModel = new ClamOfGuidanceModel(pEntityModelSet.m_171103_(ClamOfGuidanceModel.LAYER_LOCATION));
	}

	@Override
	public void m_108829_(ItemStack pStack, ItemDisplayContext pDisplayContext, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay)
	{
		// Only the clam is drawn here; any other stack routed to this renderer draws nothing.
		if(pStack.m_41720_() instanceof ClamOfGuidanceItem)
		{
			// Pushed and popped around the clam so the shift and flip don't carry into later
			// draws.
			pPoseStack.m_85836_();
			// Model units are 1/16 block with y down, as for entity models: flip and move the
			// origin so the model stands in the item's block space.
			pPoseStack.m_252880_(0.5F, 1.5F, 0.5F);
			// x stays while y and z flip. Two negative axes (1 * -1 * -1 = 1) keep the handedness,
			// so faces are not turned inside out.
			pPoseStack.m_85841_(1.0F, -1.0F, -1.0F);
			// The open animation is timed by the local player's ticks, like its animation state.
			this.clamOfGuidanceModel.setupAnim(pStack, 0.0F, 0.0F, BTAClientUtil.MC.f_91074_.f_19797_, 0.0F, 0.0F);
			this.clamOfGuidanceModel.m_7695_(pPoseStack, pBuffer.m_6299_(this.clamOfGuidanceModel.m_103119_(CLAM_OF_GUIDANCE_TEXTURE)), pPackedLight, pPackedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
			pPoseStack.m_85849_();
		}
	}
}
