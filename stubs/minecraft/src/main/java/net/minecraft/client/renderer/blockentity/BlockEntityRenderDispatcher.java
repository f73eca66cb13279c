// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher: the client's block entity renderers (none are drawn here).
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Matrix4f;

public class BlockEntityRenderDispatcher
{
	// Stand-in: no block entity renderers exist, so the block entity is recorded whole as "block_entity:<type id>".
	public <E extends BlockEntity> boolean m_112272_(E blockEntity, PoseStack poseStack, MultiBufferSource buffers, int packedLight, int packedOverlay)
	{
		ResourceLocation id = ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(blockEntity.m_58903_());
		ResourceLocation texture = id == null ? null : new ResourceLocation(id.m_135827_(), "textures/block/" + id.m_135815_() + ".png");
		buffers.m_6299_(RenderType.m_110458_(texture)).record("block_entity:" + id, new Matrix4f(poseStack.m_85850_().m_252922_()));
		return true;
	}
}
