/*
 * Draws the Dune Devourer tail segment with its own model, a shadow radius of 0 and the texture
 * the body and head renderers also use.
 */
package com.solrilio.beyondtheabyss.entity.renderer.living;

import com.solrilio.beyondtheabyss.entity.endlessdesert.DuneDevourerTailEntity;
import com.solrilio.beyondtheabyss.entity.model.DuneDevourerTailModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class DuneDevourerTailRenderer extends MobRenderer<DuneDevourerTailEntity, DuneDevourerTailModel>
{
    public DuneDevourerTailRenderer(EntityRendererProvider.Context pContext)
    {
        super(pContext, new DuneDevourerTailModel(pContext.m_174023_(DuneDevourerTailModel.LAYER_LOCATION)), 0);
    }
    
    @Override
    protected float m_6441_(DuneDevourerTailEntity pLivingEntity) 
    {
    	return 0.0F;
    }
    
    /**
     * Every tail entity takes this one path: the texture does not depend on entity state, and
     * m_6441_ above likewise returns 0 for all.
     */
    @Override
    public ResourceLocation m_5478_(DuneDevourerTailEntity pEntity) 
    {
    	return ResourceLocation.fromNamespaceAndPath("beyondtheabyss", "textures/entity/dune_devourer.png");
    }
}
