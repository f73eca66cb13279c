/*
 * Renders the Forneus head segment: its model comes from LAYER_LOCATION through the context, with
 * no shadow and the shared Forneus texture.
 */
package com.solrilio.beyondtheabyss.entity.renderer.living;

import com.solrilio.beyondtheabyss.entity.deepabyss.ForneusHeadEntity;
import com.solrilio.beyondtheabyss.entity.model.ForneusHeadModel;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ForneusHeadRenderer extends MobRenderer<ForneusHeadEntity, ForneusHeadModel>
{
	public ForneusHeadRenderer(EntityRendererProvider.Context pContext)
	{
		super(pContext, new ForneusHeadModel(pContext.m_174023_(ForneusHeadModel.LAYER_LOCATION)), 0);
	}
	
    /**
     * Applies 1.5 on x, y and z, ignoring the entity and the partial tick, so the factor does not
     * change over time.
     */
    @Override
    protected void m_7546_(ForneusHeadEntity pLivingEntity, PoseStack pPoseStack, float pPartialTickTime) 
    {
    	pPoseStack.m_85841_(1.5F, 1.5F, 1.5F);
    }
	
	/**
	 * 0 for every head entity.
	 */
	@Override
	protected float m_6441_(ForneusHeadEntity pLivingEntity) 
	{
		return 0.0F;
	}
	
	@Override
	public ResourceLocation m_5478_(ForneusHeadEntity pEntity) 
	{
		return ResourceLocation.fromNamespaceAndPath("beyondtheabyss", "textures/entity/forneus.png");
	}
}
