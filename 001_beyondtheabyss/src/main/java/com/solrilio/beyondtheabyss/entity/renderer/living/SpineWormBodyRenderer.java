/*
 * Draws the spine worm's body segments. It builds a SpineWormBodyModel from the baked layer at
 * SpineWormBodyModel.LAYER_LOCATION, passes MobRenderer a shadow radius of 0.0F, and uses one
 * fixed texture for every segment.
 */
package com.solrilio.beyondtheabyss.entity.renderer.living;

import com.solrilio.beyondtheabyss.entity.deepabyss.SpineWormBodyEntity;
import com.solrilio.beyondtheabyss.entity.model.SpineWormBodyModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SpineWormBodyRenderer extends MobRenderer<SpineWormBodyEntity, SpineWormBodyModel>
{
	public SpineWormBodyRenderer(EntityRendererProvider.Context pContext)
	{
		super(pContext, new SpineWormBodyModel(pContext.m_174023_(SpineWormBodyModel.LAYER_LOCATION)), 0.0F);
	}

	/**
	 * Returns 0.0F for every segment and ignores the entity's state.
	 */
	@Override
	protected float m_6441_(SpineWormBodyEntity pLivingEntity)
	{
		return 0.0F;
	}

	@Override
	public ResourceLocation m_5478_(SpineWormBodyEntity pEntity)
	{
		return ResourceLocation.fromNamespaceAndPath("beyondtheabyss", "textures/entity/spine_worm_body.png");
	}
}
