/*
 * Draws a GnasherEntity with the leader model, a GnasherLeaderLayer and a 0.5 shadow radius,
 * adding an offset and a turn to the base rotations when the entity fails the m_20069_ check.
 */
package com.solrilio.beyondtheabyss.entity.renderer.living;

import com.solrilio.beyondtheabyss.entity.deepabyss.GnasherEntity;
import com.solrilio.beyondtheabyss.entity.model.GnasherLeaderModel;
import com.solrilio.beyondtheabyss.entity.renderer.layer.GnasherLeaderLayer;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class GnasherLeaderRenderer extends MobRenderer<GnasherEntity, GnasherLeaderModel>
{
	public GnasherLeaderRenderer(EntityRendererProvider.Context pContext)
	{
		super(pContext, new GnasherLeaderModel(pContext.m_174023_(GnasherLeaderModel.LAYER_LOCATION)), 0.5F);
		this.m_115326_(new GnasherLeaderLayer(this, this.f_115290_));
	}
	
	/**
	 * The super call runs first, so the extra shift and turn stack on the base rotations; the 0.5
	 * shift comes before the turn by 90, so it is measured along the unrotated axis.
	 */
	@Override
	protected void m_7523_(GnasherEntity pEntityLiving, PoseStack pPoseStack, float pAgeInTicks, float pRotationYaw, float pPartialTicks)
	{
		super.m_7523_(pEntityLiving, pPoseStack, pAgeInTicks, pRotationYaw, pPartialTicks);
		if (!pEntityLiving.m_20069_()) 
		{
			pPoseStack.m_252880_(0.5F, 0, 0);
			pPoseStack.m_252781_(Axis.f_252403_.m_252977_(90));
		}
	}
	
	@Override
	public ResourceLocation m_5478_(GnasherEntity pEntity) 
	{
		return ResourceLocation.fromNamespaceAndPath("beyondtheabyss", "textures/entity/gnasher_leader.png");
	}
}
