/*
 * Builds and animates the clam of guidance item model. createBodyLayer defines a mesh with a 32x32
 * texture: a root holding a clam, which holds upper and lower halves, with a pearl under the lower
 * half. The constructor keeps the baked child named root. setupAnim calls m_233569_ on every part
 * under that root and then plays CLAM_OPEN from the stack's animation capability. m_7695_ passes
 * its arguments on to the stored root.
 */
package com.solrilio.beyondtheabyss.item.model;

import com.solrilio.beyondtheabyss.capabilities.ItemAnimationCapabilityImpl;
import com.solrilio.beyondtheabyss.item.animation.ClamOfGuidanceAnimation;
import com.solrilio.beyondtheabyss.util.BTAClientUtil;
import com.solrilio.beyondtheabyss.util.BTAUtil;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class ClamOfGuidanceModel extends HierarchicalItemModel
{
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("beyondtheabyss", "clam_of_guidance"), "main");
	private final ModelPart root;

	public ClamOfGuidanceModel(ModelPart root)
	{
		// Keeps the child named "root" rather than the part that was passed in, so root() and
		// m_7695_ both start from the part built in createBodyLayer.
		this.root = root.m_171324_("root");
	}

	public static LayerDefinition createBodyLayer()
	{
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition root = partdefinition.m_171599_("root", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		PartDefinition clam = root.m_171599_("clam", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.5F, -1.0F, 1.25F));

		// The two halves sit at mirrored offsets from the clam's origin: upper at (-0.5, -1, 3.25)
		// and lower at (0.5, 1, -3.25), so they are 2 apart in y and 6.5 apart in z.
		clam.m_171599_("upper", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -2.0F, -9.5F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(8, 10).m_171488_(-2.0F, -2.0F, -1.5F, 4.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.5F, -1.0F, 3.25F));

		PartDefinition lower = clam.m_171599_("lower", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171480_().m_171488_(-5.0F, -2.0F, -3.0F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(8, 14).m_171488_(-3.0F, -2.0F, 5.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.5F, 1.0F, -3.25F));

		// The pearl is a child of lower, so any pose applied to the lower half also moves the
		// pearl.
		lower.m_171599_("pearl", CubeListBuilder.m_171558_().m_171514_(0, 10).m_171488_(-2.0F, -2.0F, 0.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.5F, 1.0F));
		
		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}
	
    @Override
    public void setupAnim(ItemStack stack, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
    	this.root().m_171331_().forEach(ModelPart::m_233569_);
    	// The capability is looked up for BTAClientUtil.MC's f_91074_ player and this stack. Its
    	// clamOpenAnimationState is the state fed to animate, along with ageInTicks.
    	ItemAnimationCapabilityImpl cap = BTAUtil.getItemAnimationCapability(BTAClientUtil.MC.f_91074_, stack);
    	this.animate(stack, cap.clamOpenAnimationState, ClamOfGuidanceAnimation.CLAM_OPEN, ageInTicks);
    }

	@Override
	public ModelPart root()
	{
		return this.root;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
		this.root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
