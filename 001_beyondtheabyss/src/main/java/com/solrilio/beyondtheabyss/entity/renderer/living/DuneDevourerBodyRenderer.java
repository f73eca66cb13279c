/*
 * Renders the Dune Devourer body segment from its own model with no shadow, using the texture the
 * head and tail renderers also use.
 */
package com.solrilio.beyondtheabyss.entity.renderer.living;

import com.solrilio.beyondtheabyss.entity.endlessdesert.DuneDevourerBodyEntity;
import com.solrilio.beyondtheabyss.entity.model.DuneDevourerBodyModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class DuneDevourerBodyRenderer extends MobRenderer<DuneDevourerBodyEntity, DuneDevourerBodyModel>
{

	public DuneDevourerBodyRenderer(EntityRendererProvider.Context pContext)
	{
		super(pContext, new DuneDevourerBodyModel(pContext.m_174023_(DuneDevourerBodyModel.LAYER_LOCATION)), 0);
	}
	
	/**
	 * Returns 0 for every entity whatever its state, as the head and tail renderers do.
	 */
	@Override
	protected float m_6441_(DuneDevourerBodyEntity pLivingEntity) 
	{
		return 0.0F;
	}
	
	@Override
	public ResourceLocation m_5478_(DuneDevourerBodyEntity pEntity) 
	{
		return ResourceLocation.fromNamespaceAndPath("beyondtheabyss", "textures/entity/dune_devourer.png");
	}
}
