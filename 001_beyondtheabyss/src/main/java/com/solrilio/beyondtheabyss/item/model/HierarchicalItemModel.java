package com.solrilio.beyondtheabyss.item.model;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3f;

/**
 * An item model of one part tree, posed per stack and animated by keyframes like an entity's
 * hierarchical model.
 */
public abstract class HierarchicalItemModel extends Model
{
	/**
	 * Scratch space shared by every instance and overwritten by each keyframe pass; nothing reads
	 * it between calls.
	 */
	private static final Vector3f ANIMATION_VECTOR_CACHE = new Vector3f();
	// The same part tree seen as an entity's hierarchical model, which is what keyframe animations apply to.
	private final HierarchicalModel<Entity> partTree = new HierarchicalModel<>()
	{
		@Override
		public ModelPart m_142109_()
		{
			return HierarchicalItemModel.this.root();
		}
		
		// Left empty because there is no entity to pose from; poses come from setupAnim(ItemStack,
		// ...).
		@Override
		public void m_6973_(Entity pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch)
		{
		}
	};

	public HierarchicalItemModel()
	{
		super(RenderType::m_110458_);
	}

	public abstract ModelPart root();

	/**
	 * Poses the parts for one stack. ageInTicks is the time animate() moves the state to.
	 */
	public abstract void setupAnim(ItemStack stack, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);

	// Advances the state to ageInTicks and, while it runs, applies the animation to the parts under root().
	protected void animate(ItemStack pStack, AnimationState pAnimationState, AnimationDefinition pAnimationDefinition, float pAgeInTicks)
	{
		pAnimationState.m_216974_(pAgeInTicks, 1.0F);
		// Nothing is applied once the state stops, so the parts keep whatever pose setupAnim left
		// them in.
		if(pAnimationState.m_216984_())
		{
			KeyframeAnimations.m_232319_(this.partTree, pAnimationDefinition, pAnimationState.m_216981_(), 1.0F, ANIMATION_VECTOR_CACHE);
		}
	}
}
