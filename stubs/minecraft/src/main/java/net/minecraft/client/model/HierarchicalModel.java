// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.HierarchicalModel: an entity model of one part tree, animated by keyframes.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.function.Function;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;

import org.joml.Vector3f;

public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E>
{
	/**
	 * Minecraft keeps this scratch vector in one static field shared by all hierarchical models;
	 * the stub gives each model its own.
	 */
	private final Vector3f cache = new Vector3f();

	public HierarchicalModel()
	{
		this(RenderType::m_110458_);
	}

	public HierarchicalModel(Function<ResourceLocation, RenderType> renderType)
	{
		super(renderType);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
		this.m_142109_().m_104306_(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public abstract ModelPart m_142109_();

	protected void m_233381_(AnimationState state, AnimationDefinition definition, float ageInTicks)
	{
		state.m_216974_(ageInTicks, 1.0F);
		if(state.m_216984_())
		{
			KeyframeAnimations.m_232319_(this, definition, state.m_216981_(), 1.0F, this.cache);
		}
	}
}
