// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.geom.builders.PartDefinition: a part's boxes, pose and named children.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition
{
	private final List<ModelPart.Cube> cubes;
	private final PartPose pose;
	private final Map<String, PartDefinition> children = new LinkedHashMap<>();

	PartDefinition(List<ModelPart.Cube> cubes, PartPose pose)
	{
		this.cubes = cubes;
		this.pose = pose;
	}

	public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose)
	{
		PartDefinition child = new PartDefinition(List.copyOf(cubes.cubes), pose);
		this.children.put(name, child);
		return child;
	}

	/**
	 * Minecraft's bake takes the texture size instead; this stub takes the part's name and stores
	 * it on the baked part.
	 */
	ModelPart bake(String name)
	{
		Map<String, ModelPart> baked = new LinkedHashMap<>();
		this.children.forEach((childName, child) -> baked.put(childName, child.bake(childName)));
		ModelPart part = new ModelPart(name, this.cubes, baked);
		part.setInitialPose(this.pose);
		part.m_233569_();
		return part;
	}
}
