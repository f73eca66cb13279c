// Stand-in for Forge 1.20.1's net.minecraftforge.client.event.RenderLivingEvent: posted on the game bus as a living entity is drawn.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public abstract class RenderLivingEvent<T extends LivingEntity, M extends EntityModel<T>> extends Event
{
	// Of what the renderer hands over, only the entity is kept: nothing reads the rest.
	private final LivingEntity entity;

	protected RenderLivingEvent(LivingEntity entity, LivingEntityRenderer<T, M> renderer, float partialTick, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight)
	{
		this.entity = entity;
	}

	public LivingEntity getEntity()
	{
		return this.entity;
	}

	// Cancelable: a cancelled one skips the entity's draw.
	public static class Pre<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M>
	{
		public Pre(LivingEntity entity, LivingEntityRenderer<T, M> renderer, float partialTick, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight)
		{
			super(entity, renderer, partialTick, poseStack, multiBufferSource, packedLight);
		}
	}
}
