/*
 * Draws the SplittedFulgastra with its model, a shadow radius of 0.5F and an extra
 * SplittedFulgastraLayer. The layer receives the inherited f_115290_, which is read only after the
 * super call has run. m_7225_ builds its render type from the texture that m_5478_ returns, so
 * changing that one path changes both.
 */
package com.solrilio.beyondtheabyss.entity.renderer.living;

import com.solrilio.beyondtheabyss.entity.deepabyss.SplittedFulgastraEntity;
import com.solrilio.beyondtheabyss.entity.model.SplittedFulgastraModel;
import com.solrilio.beyondtheabyss.entity.renderer.layer.SplittedFulgastraLayer;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SplittedFulgastraRenderer extends MobRenderer<SplittedFulgastraEntity, SplittedFulgastraModel> 
{
	public SplittedFulgastraRenderer(EntityRendererProvider.Context pContext) 
	{
		super(pContext, new SplittedFulgastraModel(pContext.m_174023_(SplittedFulgastraModel.LAYER_LOCATION)), 0.5F);
        this.m_115326_(new SplittedFulgastraLayer(this, this.f_115290_));
	}

	/**
	 * This ignores the visibility, translucency and glow flags. Every call builds the render type
	 * from the same texture through RenderType.m_110473_.
	 */
	@Override
	protected RenderType m_7225_(SplittedFulgastraEntity pLivingEntity, boolean pBodyVisible, boolean pTranslucent, boolean pGlowing) 
	{
		return RenderType.m_110473_(this.m_5478_(pLivingEntity));
	}
	
    @Override
    public ResourceLocation m_5478_(SplittedFulgastraEntity pEntity) 
    {
        return ResourceLocation.fromNamespaceAndPath("beyondtheabyss", "textures/entity/splitted_fulgastra.png");
    }
}
