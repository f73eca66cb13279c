/*
 * Draws the spine worm's head the same way as the body renderer, with its own model and texture
 * and a zero shadow radius. It also adds a RiderLayer built on this renderer, so the layer draws
 * with the head's model and pose.
 */
package com.solrilio.beyondtheabyss.entity.renderer.living;

import com.solrilio.beyondtheabyss.entity.deepabyss.SpineWormHeadEntity;
import com.solrilio.beyondtheabyss.entity.model.SpineWormHeadModel;
import com.solrilio.beyondtheabyss.entity.renderer.layer.RiderLayer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SpineWormHeadRenderer extends MobRenderer<SpineWormHeadEntity, SpineWormHeadModel>
{
	public SpineWormHeadRenderer(EntityRendererProvider.Context pContext)
	{
		super(pContext, new SpineWormHeadModel(pContext.m_174023_(SpineWormHeadModel.LAYER_LOCATION)), 0.0F);
		// The passenger held in the mandibles is drawn with the head.
		this.m_115326_(new RiderLayer<>(this));
	}

	/**
	 * This is fixed at 0.0F for every head, the same as the body renderer.
	 */
	@Override
	protected float m_6441_(SpineWormHeadEntity pLivingEntity)
	{
		return 0.0F;
	}

	@Override
	public ResourceLocation m_5478_(SpineWormHeadEntity pEntity)
	{
		return ResourceLocation.fromNamespaceAndPath("beyondtheabyss", "textures/entity/spine_worm_head.png");
	}
}
