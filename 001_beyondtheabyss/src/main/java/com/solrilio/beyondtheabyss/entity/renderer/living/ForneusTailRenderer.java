/*
 * Renders the Forneus tail segment from its own model with a shadow radius of 0, the shared
 * Forneus texture and the same 1.5 pose factor as the body and head.
 */
package com.solrilio.beyondtheabyss.entity.renderer.living;

import com.solrilio.beyondtheabyss.entity.deepabyss.ForneusTailEntity;
import com.solrilio.beyondtheabyss.entity.model.ForneusTailModel;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ForneusTailRenderer extends MobRenderer<ForneusTailEntity, ForneusTailModel>
{
	public ForneusTailRenderer(EntityRendererProvider.Context pContext)
	{
		super(pContext, new ForneusTailModel(pContext.m_174023_(ForneusTailModel.LAYER_LOCATION)), 0);
	}
	
    @Override
    protected void m_7546_(ForneusTailEntity pLivingEntity, PoseStack pPoseStack, float pPartialTickTime) 
    {
    	pPoseStack.m_85841_(1.5F, 1.5F, 1.5F);
    }
	
	/**
	 * Constant 0 regardless of the entity, as in the body and head renderers.
	 */
	@Override
	protected float m_6441_(ForneusTailEntity pLivingEntity) 
	{
		return 0.0F;
	}
	
	@Override
	public ResourceLocation m_5478_(ForneusTailEntity pEntity) 
	{
		return ResourceLocation.fromNamespaceAndPath("beyondtheabyss", "textures/entity/forneus.png");
	}
}
