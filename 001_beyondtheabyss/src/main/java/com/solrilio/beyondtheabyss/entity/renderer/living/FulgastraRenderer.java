/*
 * Draws the Fulgastra with a 0.5 shadow radius, adds a FulgastraLayer on top and builds its render
 * type straight from the texture.
 */
package com.solrilio.beyondtheabyss.entity.renderer.living;

import com.solrilio.beyondtheabyss.entity.deepabyss.FulgastraEntity;
import com.solrilio.beyondtheabyss.entity.model.FulgastraModel;
import com.solrilio.beyondtheabyss.entity.renderer.layer.FulgastraLayer;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class FulgastraRenderer extends MobRenderer<FulgastraEntity, FulgastraModel>
{
	public FulgastraRenderer(EntityRendererProvider.Context pContext)
	{
		super(pContext, new FulgastraModel(pContext.m_174023_(FulgastraModel.LAYER_LOCATION)), 0.5F);
		// The layer is built from this renderer and the inherited field f_115290_, after the super
		// call has run.
		this.m_115326_(new FulgastraLayer(this, this.f_115290_));
	}
	
    /**
     * Ignores the three flags, so the render type is the same whether the body is visible,
     * translucent or glowing.
     */
    @Override
    protected RenderType m_7225_(FulgastraEntity pLivingEntity, boolean pBodyVisible, boolean pTranslucent, boolean pGlowing)
    {
        return RenderType.m_110473_(this.m_5478_(pLivingEntity));
    }
	
	@Override
	public ResourceLocation m_5478_(FulgastraEntity pEntity) 
	{
		return ResourceLocation.fromNamespaceAndPath("beyondtheabyss", "textures/entity/fulgastra.png");
	}
}
