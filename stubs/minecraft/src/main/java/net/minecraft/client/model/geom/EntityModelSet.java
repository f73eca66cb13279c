// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.geom.EntityModelSet: the registered layer definitions, baked on demand.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet
{
	private final Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>();

	// Stand-in: registers a layer (what the layer definition event fills).
	public void register(ModelLayerLocation location, LayerDefinition definition)
	{
		this.layers.put(location, definition);
	}

	public ModelPart m_171103_(ModelLayerLocation location)
	{
		LayerDefinition definition = this.layers.get(location);
		if(definition == null)
		{
			throw new IllegalArgumentException("No model for layer " + location);
		}
		return definition.m_171564_();
	}
}
