/*
 * Builds the client model for the spine worm head: a head box carrying nine small boxes on one
 * face, all children of the head part. Because they are children, turning the head to the look
 * angles carries them along. m_6973_ then runs the idle and holding animations from
 * SpinewormAnimation, driven by the entity's two animation states and its age in ticks.
 */
package com.solrilio.beyondtheabyss.entity.model;

import com.solrilio.beyondtheabyss.entity.animation.SpinewormAnimation;
import com.solrilio.beyondtheabyss.entity.deepabyss.SpineWormHeadEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class SpineWormHeadModel extends HierarchicalModel<SpineWormHeadEntity>
{
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("beyondtheabyss", "spine_worm_head"), "main");
	private final ModelPart root;
	private final ModelPart head;

	public SpineWormHeadModel(ModelPart root)
	{
		this.root = root;
		// Only the head is kept as a field; the nine front parts are reached through the head when
		// the animations run.
		this.head = root.m_171324_("head");
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The head box spans z -8 to 4 around a pivot at y 19, so its face at z -8 is where the
		// front parts attach. It takes 2 × (12 + 10) = 44 by 22 texels from (0, 0).
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -5.0F, -8.0F, 10.0F, 10.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 19.0F, 0.0F));
		// The parts SpinewormAnimation moves, each a small box on the front of the head.
		addFrontPart(head, "left_mandible", 4.0F, 3.0F);
		addFrontPart(head, "right_mandible", -4.0F, 3.0F);
		addFrontPart(head, "center_antenna", 0.0F, -5.0F);
		addFrontPart(head, "left_antenna", 3.0F, -5.0F);
		addFrontPart(head, "right_antenna", -3.0F, -5.0F);
		addFrontPart(head, "top_mouth_1", -2.0F, -2.0F);
		addFrontPart(head, "top_mouth_2", 2.0F, -2.0F);
		addFrontPart(head, "bottom_mouth_1", -2.0F, 2.0F);
		addFrontPart(head, "bottom_mouth_2", 2.0F, 2.0F);

		// The sheet is 64 by 64: the head's texels fill rows 0 to 21, and the front parts start
		// lower, at row 24.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * Adds one 2 by 2 by 4 child to the head, pivoted at (pX, pY) on the head's z -8 face. Its box
	 * runs z -4 to 0 from that pivot, so it sticks out 4 units beyond the face. Every part shares
	 * the texels at (0, 24), 2 × (4 + 2) = 12 by 6. Example: left_antenna at y -5 covers y -6 to
	 * -4, one unit beyond the head's top edge.
	 */
	private static void addFrontPart(PartDefinition pHead, String pName, float pX, float pY)
	{
		pHead.m_171599_(pName, CubeListBuilder.m_171558_().m_171514_(0, 24).m_171488_(-1.0F, -1.0F, -4.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(pX, pY, -8.0F));
	}

	@Override
	public void m_6973_(SpineWormHeadEntity pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch)
	{
		// Parts pass through m_233569_ before anything else is written, so the angles and
		// animations below act on the result.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// Example: a yaw of 90 degrees becomes ≈ 1.571 radians, and the nine front parts swing
		// with the head.
		this.head.f_104204_ = pNetHeadYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = pHeadPitch * ((float)Math.PI / 180F);
		// Both animations run after the look angles, each through m_233381_ with the same age in
		// ticks; the entity's state fields decide when each one plays.
		this.m_233381_(pEntity.idleAnimationState, SpinewormAnimation.SPINEWORM_IDLE, pAgeInTicks);
		this.m_233381_(pEntity.holdingAnimationState, SpinewormAnimation.SPINEWORM_HOLDING, pAgeInTicks);
	}

	@Override
	public ModelPart m_142109_()
	{
		// Returns the constructor's root, the tree the setup method and the animations work
		// through.
		return this.root;
	}
}
