// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.entity.EntityRendererProvider: makes an entity's renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity>
{
	EntityRenderer<T> m_174009_(EntityRendererProvider.Context context);

	/**
	 * Holds only the dispatcher and models; the game's context gives more.
	 */
	public static class Context
	{
		final EntityRenderDispatcher dispatcher;
		private final EntityModelSet models;

		public Context(EntityRenderDispatcher dispatcher, EntityModelSet models)
		{
			this.dispatcher = dispatcher;
			this.models = models;
		}

		public ModelPart m_174023_(ModelLayerLocation location)
		{
			return this.models.m_171103_(location);
		}
	}
}
