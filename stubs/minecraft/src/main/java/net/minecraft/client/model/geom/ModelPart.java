// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.geom.ModelPart: a posed part with boxes and named children; drawing is recorded.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public final class ModelPart
{
	public float f_104200_;
	public float f_104201_;
	public float f_104202_;
	public float f_104203_;
	public float f_104204_;
	public float f_104205_;
	public boolean f_104207_ = true;
	private final String name;
	private final List<ModelPart.Cube> cubes;
	private final Map<String, ModelPart> children;
	private PartPose initialPose = PartPose.f_171404_;

	public ModelPart(String name, List<ModelPart.Cube> cubes, Map<String, ModelPart> children)
	{
		this.name = name;
		this.cubes = cubes;
		this.children = children;
	}

	// Stand-in: the name this part has under its parent ("" for a root).
	public String name()
	{
		return this.name;
	}

	public ModelPart m_171324_(String name)
	{
		ModelPart child = this.children.get(name);
		if(child == null)
		{
			throw new NoSuchElementException("Can't find part " + name);
		}
		return child;
	}

	public Stream<ModelPart> m_171331_()
	{
		return Stream.concat(Stream.of(this), this.children.values().stream().flatMap(ModelPart::m_171331_));
	}

	// Stand-in: the pose resetPose goes back to (set when the part is baked).
	public void setInitialPose(PartPose pose)
	{
		this.initialPose = pose;
	}

	public void m_233569_()
	{
		this.f_104200_ = this.initialPose.x;
		this.f_104201_ = this.initialPose.y;
		this.f_104202_ = this.initialPose.z;
		this.f_104203_ = this.initialPose.xRot;
		this.f_104204_ = this.initialPose.yRot;
		this.f_104205_ = this.initialPose.zRot;
	}

	public void m_104299_(PoseStack poseStack)
	{
		poseStack.m_252880_(this.f_104200_ / 16.0F, this.f_104201_ / 16.0F, this.f_104202_ / 16.0F);
		if(this.f_104203_ != 0.0F || this.f_104204_ != 0.0F || this.f_104205_ != 0.0F)
		{
			poseStack.m_252781_(new Quaternionf().rotationZYX(this.f_104205_, this.f_104204_, this.f_104203_));
		}
	}

	// Records each visible part that has boxes, with its pose, then draws the children under it.
	public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
		if(!this.f_104207_ || (this.cubes.isEmpty() && this.children.isEmpty()))
		{
			return;
		}
		poseStack.m_85836_();
		this.m_104299_(poseStack);
		if(!this.cubes.isEmpty())
		{
			consumer.record(this.name, new Matrix4f(poseStack.m_85850_().m_252922_()));
		}
		for(ModelPart child : this.children.values())
		{
			child.m_104306_(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
		}
		poseStack.m_85849_();
	}

	// A box in model units (1/16 block), grown by its deformation.
	public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
	{
	}
}
