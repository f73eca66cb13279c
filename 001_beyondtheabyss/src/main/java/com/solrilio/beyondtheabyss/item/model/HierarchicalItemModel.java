package com.solrilio.beyondtheabyss.item.model;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3f;

/**
 * An item model of one part tree, posed per stack and animated by keyframes like an entity's
 * hierarchical model.
 */
public abstract class HierarchicalItemModel extends Model
{
	private static final Vector3f ANIMATION_VECTOR_CACHE = new Vector3f();

	public HierarchicalItemModel()
	{
		super(RenderType::m_110458_);
	}

	public abstract ModelPart root();

	public abstract void setupAnim(ItemStack stack, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);

	// Advances the state to ageInTicks and, while it runs, applies the animation to the parts under root().
	protected void animate(ItemStack pStack, AnimationState pAnimationState, AnimationDefinition pAnimationDefinition, float pAgeInTicks)
	{
		pAnimationState.m_246774_(pAgeInTicks, 1.0F);
		if(pAnimationState.m_216984_())
		{
			KeyframeAnimations.animate(this.root(), pAnimationDefinition, pAnimationState.m_216981_(), 1.0F, ANIMATION_VECTOR_CACHE);
		}
	}
}
