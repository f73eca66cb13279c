/*
 * Draws the Forneus body segment with no shadow, a fixed 1.5 factor on all three pose axes and the
 * texture shared with the head and tail renderers.
 */
package com.solrilio.beyondtheabyss.entity.renderer.living;

import com.solrilio.beyondtheabyss.entity.deepabyss.ForneusBodyEntity;
import com.solrilio.beyondtheabyss.entity.model.ForneusBodyModel;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ForneusBodyRenderer extends MobRenderer<ForneusBodyEntity, ForneusBodyModel>
{
	public ForneusBodyRenderer(EntityRendererProvider.Context pContext)
	{
		super(pContext, new ForneusBodyModel(pContext.m_174023_(ForneusBodyModel.LAYER_LOCATION)), 0);
	}
	
    /**
     * Called by the base renderer with the entity's pose stack; the same 1.5 on every axis in all
     * three Forneus renderers keeps the segments matched in size.
     */
    @Override
    protected void m_7546_(ForneusBodyEntity pLivingEntity, PoseStack pPoseStack, float pPartialTickTime) 
    {
    	pPoseStack.m_85841_(1.5F, 1.5F, 1.5F);
    }
	
	@Override
	protected float m_6441_(ForneusBodyEntity pLivingEntity) 
	{
		return 0.0F;
	}
	
	@Override
	public ResourceLocation m_5478_(ForneusBodyEntity pEntity) 
	{
		return ResourceLocation.fromNamespaceAndPath("beyondtheabyss", "textures/entity/forneus.png");
	}
}
