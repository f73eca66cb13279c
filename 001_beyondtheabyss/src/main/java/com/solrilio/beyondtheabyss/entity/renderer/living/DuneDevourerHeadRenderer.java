/*
 * Builds the Dune Devourer head model from its layer and draws it without a shadow, using the same
 * texture file as the body and tail renderers.
 */
package com.solrilio.beyondtheabyss.entity.renderer.living;

import com.solrilio.beyondtheabyss.entity.endlessdesert.DuneDevourerHeadEntity;
import com.solrilio.beyondtheabyss.entity.model.DuneDevourerHeadModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class DuneDevourerHeadRenderer extends MobRenderer<DuneDevourerHeadEntity, DuneDevourerHeadModel>
{
	public DuneDevourerHeadRenderer(EntityRendererProvider.Context pContext)
	{
		super(pContext, new DuneDevourerHeadModel(pContext.m_174023_(DuneDevourerHeadModel.LAYER_LOCATION)), 0);
	}
	
	/**
	 * Fixed at 0 for any entity, so the base renderer never gets another value from this override.
	 */
	@Override
	protected float m_6441_(DuneDevourerHeadEntity pLivingEntity) 
	{
		return 0.0F;
	}
	
	@Override
	public ResourceLocation m_5478_(DuneDevourerHeadEntity pEntity) 
	{
		return ResourceLocation.fromNamespaceAndPath("beyondtheabyss", "textures/entity/dune_devourer.png");
	}
}
