// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.geom.builders.CubeListBuilder: collects a part's boxes.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder
{
	final List<ModelPart.Cube> cubes = new ArrayList<>();

	public static CubeListBuilder m_171558_()
	{
		return new CubeListBuilder();
	}

	// Texture offsets only place the texture, which the stand-in does not draw.
	public CubeListBuilder m_171514_(int u, int v)
	{
		return this;
	}

	public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation)
	{
		float grow = deformation.grow;
		this.cubes.add(new ModelPart.Cube(x - grow, y - grow, z - grow, x + width + grow, y + height + grow, z + depth + grow));
		return this;
	}

	// Mirroring only flips the texture, which the stand-in does not draw.
	public CubeListBuilder m_171480_()
	{
		return this;
	}

	public CubeListBuilder m_171555_(boolean mirror)
	{
		return this;
	}
}
