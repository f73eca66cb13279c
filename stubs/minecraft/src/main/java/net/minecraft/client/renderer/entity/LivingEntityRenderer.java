// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.entity.LivingEntityRenderer: poses a living entity's model, draws it and its layers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M>
{
	protected M f_115290_;
	protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius)
	{
		super(context);
		this.f_115290_ = model;
		this.f_114477_ = shadowRadius;
	}

	protected final boolean m_115326_(RenderLayer<T, M> layer)
	{
		return this.f_115291_.add(layer);
	}

	@Override
	public M m_7200_()
	{
		return this.f_115290_;
	}

	@Override
	public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int packedLight)
	{
		if(MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<T, M>(entity, this, partialTicks, poseStack, buffers, packedLight)))
		{
			return;
		}
		poseStack.m_85836_();
		// A rider of a living mount is turned to the mount's body yaw.
		LivingEntity turned = entity.m_20202_() instanceof LivingEntity vehicle ? vehicle : entity;
		float bodyRot = turned.f_20884_ + (turned.f_20883_ - turned.f_20884_) * partialTicks;
		float netHeadYaw = entity.f_20886_ + (entity.f_20885_ - entity.f_20886_) * partialTicks - bodyRot;
		float limbSwing = entity.f_267362_.m_267590_(partialTicks);
		float limbSwingAmount = entity.f_267362_.m_267711_(partialTicks);
		float ageInTicks = entity.f_19797_ + partialTicks;
		this.m_7523_(entity, poseStack, ageInTicks, bodyRot, partialTicks);
		poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
		this.m_7546_(entity, poseStack, partialTicks);
		poseStack.m_252880_(0.0F, -1.501F, 0.0F);
		this.f_115290_.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, entity.m_146909_());
		// Always asks for a visible, non-translucent, non-glowing type, where the game checks
		// invisibility and glowing.
		RenderType type = this.m_7225_(entity, true, false, false);
		if(type != null)
		{
			// Overlay is passed as 0, unlike the game, which passes the entity's hurt and
			// white-flash overlay coordinates.
			this.f_115290_.m_7695_(poseStack, buffers.m_6299_(type), packedLight, 0, 1.0F, 1.0F, 1.0F, 1.0F);
		}
		for(RenderLayer<T, M> layer : this.f_115291_)
		{
			layer.m_6494_(poseStack, buffers, packedLight, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, entity.m_146909_());
		}
		// Unlike the game, no RenderLivingEvent.Post is posted and the base renderer's name tag
		// drawing is not called.
		poseStack.m_85849_();
	}

	// Turns to the body's yaw, then tips over while dying by up to the flip degrees.
	protected void m_7523_(T entity, PoseStack poseStack, float ageInTicks, float bodyRot, float partialTicks)
	{
		poseStack.m_252781_(Axis.f_252392_.m_252977_(bodyRot - 180.0F));
		if(entity.f_20919_ > 0)
		{
			float progress = Math.min(1.0F, (float) Math.sqrt((entity.f_20919_ + partialTicks - 1.0F) / 20.0F * 1.6F));
			poseStack.m_252781_(Axis.f_252403_.m_252977_(progress * this.m_6441_(entity)));
		}
	}

	protected float m_6441_(T entity)
	{
		return 90.0F;
	}

	protected void m_7546_(T entity, PoseStack poseStack, float partialTicks)
	{
	}

	@Nullable
	protected RenderType m_7225_(T entity, boolean bodyVisible, boolean translucent, boolean glowing)
	{
		return bodyVisible ? this.f_115290_.m_103119_(this.m_5478_(entity)) : null;
	}
}
