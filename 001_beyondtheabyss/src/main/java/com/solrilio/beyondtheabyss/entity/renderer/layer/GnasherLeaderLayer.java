/*
 * Adds a render pass that draws the gnasher leader model again with a glow texture. It checks no
 * entity state, so any gnasher rendered with this layer always shows the marks. The layer never
 * poses the model itself and relies on the pose it already holds.
 */
package com.solrilio.beyondtheabyss.entity.renderer.layer;

import com.solrilio.beyondtheabyss.entity.deepabyss.GnasherEntity;
import com.solrilio.beyondtheabyss.entity.model.GnasherLeaderModel;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class GnasherLeaderLayer extends RenderLayer<GnasherEntity, GnasherLeaderModel>
{
	private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("beyondtheabyss", "textures/entity/gnasher_leader_glow.png");
	/**
	 * Posed nowhere in this class. Passing the parent renderer's own model keeps the glow lined up
	 * with the body's pose on each frame.
	 */
	private final GnasherLeaderModel model;

	public GnasherLeaderLayer(RenderLayerParent<GnasherEntity, GnasherLeaderModel> pRenderer, GnasherLeaderModel pModel)
	{
		super(pRenderer);
		this.model = pModel;
	}

	@Override
	public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, GnasherEntity pEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTicks, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch)
	{
		// The leader's glowing marks: the posed model is drawn again with the glow texture at full brightness.
		this.model.m_7695_(pPoseStack, pBuffer.m_6299_(RenderType.m_110488_(TEXTURE)), 15728640, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
	}
}
