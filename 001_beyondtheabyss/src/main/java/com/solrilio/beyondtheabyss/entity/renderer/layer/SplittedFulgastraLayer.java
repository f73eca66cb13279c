/*
 * Draws an extra glowing pass over a split fulgastra only while the entity reports itself charged.
 * The layer renders its own model a second time with a separate charged texture, on top of
 * whatever the parent renderer has already drawn.
 */
package com.solrilio.beyondtheabyss.entity.renderer.layer;

import com.solrilio.beyondtheabyss.entity.deepabyss.SplittedFulgastraEntity;
import com.solrilio.beyondtheabyss.entity.model.SplittedFulgastraModel;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class SplittedFulgastraLayer extends RenderLayer<SplittedFulgastraEntity, SplittedFulgastraModel>
{
	private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("beyondtheabyss", "textures/entity/splitted_fulgastra_charged.png");
	/**
	 * The model this layer draws. Nothing here poses it, so it appears in whatever pose was last
	 * set up on this instance.
	 */
	private final SplittedFulgastraModel model;

	public SplittedFulgastraLayer(RenderLayerParent<SplittedFulgastraEntity, SplittedFulgastraModel> pRenderer, SplittedFulgastraModel pModel)
	{
		super(pRenderer);
		this.model = pModel;
	}

	@Override
	public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, SplittedFulgastraEntity pEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTicks, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch)
	{
		// While charged the split glows: the posed model is drawn again with the charged texture at full brightness.
		if(pEntity.isCharged())
		{
			// pPackedLight is not passed on: a fixed light value replaces it. Colour factors of 1
			// leave the texture's colours and alpha unchanged.
			this.model.m_7695_(pPoseStack, pBuffer.m_6299_(RenderType.m_110488_(TEXTURE)), 15728640, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
		}
	}
}
