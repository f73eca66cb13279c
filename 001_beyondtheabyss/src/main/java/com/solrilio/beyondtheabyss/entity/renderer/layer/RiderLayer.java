/*
 * Draws the entity's passenger, if it has one, with the passenger's own renderer inside this
 * entity's pose, after an overridable transform and two rotations. Around that draw, the
 * passenger's key is removed from a shared collection in the event handler and then added back.
 */
package com.solrilio.beyondtheabyss.entity.renderer.layer;

import com.solrilio.beyondtheabyss.event.ClientEventHandlerForge;
import com.solrilio.beyondtheabyss.util.BTAClientUtil;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class RiderLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M>
{
	public RiderLayer(RenderLayerParent<T, M> pRenderer)
	{
		super(pRenderer); 
	}
	
	@Override
	public void m_6494_(PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
	{
		if(entity.m_146895_() != null)
		{
			Entity passenger = entity.m_146895_();
			// Non-Player passengers always count as visible; a Player passenger is skipped when
			// the client option call returns true.
			boolean visible = passenger instanceof Player ? !BTAClientUtil.MC.f_91066_.m_92176_().m_90612_() : true;
		    if(visible && entity.m_6084_())
		    {
				poseStack.m_85836_();
				EntityRenderer<? super Entity> entityRenderer = BTAClientUtil.MC.m_91290_().m_114382_(passenger);
				// The key is removed before the draw and added after it, so it is in the
				// collection once drawing ends even if it was absent before.
				ClientEventHandlerForge.RENDERER_LIST.remove(passenger.m_20148_());
				this.transform(poseStack);
				poseStack.m_252781_(Axis.f_252495_.m_252977_(180.0f));
				// Turns by 360 minus a value computed from partialTicks and two entity fields; a
				// value of 90 gives a turn of 270.
				poseStack.m_252781_(Axis.f_252392_.m_252977_(360.0F - Mth.m_14179_(partialTicks, entity.f_20884_, entity.f_20883_)));
				entityRenderer.m_7392_(passenger, 0.0f, partialTicks, poseStack, bufferIn, packedLightIn);
				ClientEventHandlerForge.RENDERER_LIST.add(passenger.m_20148_());
				poseStack.m_85849_();
		    }
		}
	}
	
	/**
	 * Does nothing here; it runs before both rotations, so an override moves the pose first.
	 */
	public void transform(PoseStack stack)
	{
		
	}
}
