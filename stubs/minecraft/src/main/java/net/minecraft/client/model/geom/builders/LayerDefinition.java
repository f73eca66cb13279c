// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.geom.builders.LayerDefinition: a mesh and its texture size, baked into parts.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public class LayerDefinition
{
	private final MeshDefinition mesh;

	private LayerDefinition(MeshDefinition mesh)
	{
		this.mesh = mesh;
	}

	// The texture size only maps the texture, which the stand-in does not draw.
	public static LayerDefinition m_171565_(MeshDefinition mesh, int textureWidth, int textureHeight)
	{
		return new LayerDefinition(mesh);
	}

	public ModelPart m_171564_()
	{
		return this.mesh.m_171576_().bake("");
	}
}
