// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.geom.ModelLayerLocation: names one model layer.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayerLocation
{
	private final ResourceLocation model;
	private final String layer;

	public ModelLayerLocation(ResourceLocation model, String layer)
	{
		this.model = model;
		this.layer = layer;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof ModelLayerLocation loc && loc.model.equals(this.model) && loc.layer.equals(this.layer);
	}

	@Override
	public int hashCode()
	{
		return 31 * this.model.hashCode() + this.layer.hashCode();
	}

	@Override
	public String toString()
	{
		return this.model + "#" + this.layer;
	}
}
