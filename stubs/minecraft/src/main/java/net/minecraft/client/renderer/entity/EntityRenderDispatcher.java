// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.entity.EntityRenderDispatcher: the renderer of each entity type.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Matrix4f;

public class EntityRenderDispatcher
{
	private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
	private final EntityModelSet models;
	// Types without a registered renderer (players, vanilla mobs) are recorded as one whole entity.
	private final EntityRenderer<Entity> plain;

	/**
	 * Takes only the model set; the game's dispatcher also takes the client, textures, item and
	 * block renderers, font and options.
	 */
	public EntityRenderDispatcher(EntityModelSet models)
	{
		this.models = models;
		this.plain = new EntityRenderer<Entity>(new EntityRendererProvider.Context(this, models))
		{
			@Override
			public ResourceLocation m_5478_(Entity entity)
			{
				ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
				return id == null ? null : new ResourceLocation(id.m_135827_(), "textures/entity/" + id.m_135815_() + ".png");
			}

			@Override
			public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int packedLight)
			{
				ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
				String name = "entity:" + (id == null ? entity.getClass().getSimpleName() : id);
				buffers.m_6299_(RenderType.m_110458_(this.m_5478_(entity))).record(name, new Matrix4f(poseStack.m_85850_().m_252922_()));
			}
		};
	}

	// Stand-in: builds and keeps the renderer of a type (what the renderer registration event does).
	public <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider)
	{
		this.renderers.put(type, provider.m_174009_(new EntityRendererProvider.Context(this, this.models)));
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity)
	{
		EntityRenderer<? super T> renderer = (EntityRenderer<? super T>) this.renderers.get(entity.m_6095_());
		// Never null here, while the game's dispatcher gives null for a type with no renderer.
		return renderer != null ? renderer : this.plain;
	}
}
