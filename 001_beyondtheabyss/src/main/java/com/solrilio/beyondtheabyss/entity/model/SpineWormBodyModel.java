/*
 * Builds the client model for a spine worm body segment: one box longer than it is wide, turned as
 * a whole to follow the entity's look. createBodyLayer defines the "body" part and the constructor
 * fetches it by name. m_6973_ sets its yaw and pitch on each call.
 */
package com.solrilio.beyondtheabyss.entity.model;

import com.solrilio.beyondtheabyss.entity.deepabyss.SpineWormBodyEntity;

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

public class SpineWormBodyModel extends HierarchicalModel<SpineWormBodyEntity>
{
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("beyondtheabyss", "spine_worm_body"), "main");
	private final ModelPart root;
	private final ModelPart body;

	public SpineWormBodyModel(ModelPart root)
	{
		this.root = root;
		// This string and the part name in createBodyLayer have to agree.
		this.body = root.m_171324_("body");
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The box is 10 by 10 by 12 around a pivot at y 19. It covers y 14 to 24 and z -6 to 6, so
		// it is 4 units shorter in z than the spine worm head.
		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -5.0F, -6.0F, 10.0F, 10.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 19.0F, 0.0F));

		// The box takes 2 × (12 + 10) = 44 by 12 + 10 = 22 texels from (0, 0) on the 64 by 64
		// sheet.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(SpineWormBodyEntity pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch)
	{
		// All parts pass through m_233569_ first; the angles set next are what this call leaves on
		// the body.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// Turned by the look yaw (relative to the body) and the pitch, in radians.
		this.body.f_104204_ = pNetHeadYaw * ((float)Math.PI / 180F);
		// Example: a pitch of 15 degrees gives 15 × π / 180 ≈ 0.262 radians.
		this.body.f_104203_ = pHeadPitch * ((float)Math.PI / 180F);
	}

	@Override
	public ModelPart m_142109_()
	{
		// Returns the stored root tree; the setup method gets its parts through it.
		return this.root;
	}
}
