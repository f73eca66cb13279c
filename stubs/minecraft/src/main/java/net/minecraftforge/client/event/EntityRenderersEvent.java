// Stand-in for Forge 1.20.1's net.minecraftforge.client.event.EntityRenderersEvent: client registration of model layers and entity renderers.
package net.minecraftforge.client.event;

import java.util.function.Supplier;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityRenderersEvent extends Event
{
	// Fired before RegisterRenderers, so renderers can bake the layers registered here.
	public static class RegisterLayerDefinitions extends EntityRenderersEvent
	{
		private final EntityModelSet models;

		public RegisterLayerDefinitions(EntityModelSet models)
		{
			this.models = models;
		}

		public void registerLayerDefinition(ModelLayerLocation layerLocation, Supplier<LayerDefinition> supplier)
		{
			// Calls the supplier at once, while Forge keeps it and calls it later, when the model
			// layers are baked.
			this.models.register(layerLocation, supplier.get());
		}
	}

	public static class RegisterRenderers extends EntityRenderersEvent
	{
		private final EntityRenderDispatcher dispatcher;

		public RegisterRenderers(EntityRenderDispatcher dispatcher)
		{
			this.dispatcher = dispatcher;
		}

		public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> entityType, EntityRendererProvider<T> entityRendererProvider)
		{
			this.dispatcher.register(entityType, entityRendererProvider);
		}
	}
}
