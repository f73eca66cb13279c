// Stand-in for Minecraft 1.20.1's net.minecraft.client.Minecraft: the client, with its options, local player, level and renderers.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.level.Level;

public class Minecraft
{
	/**
	 * This instance is made when the class loads; Minecraft's is set when the client is
	 * constructed.
	 */
	private static final Minecraft INSTANCE = new Minecraft();
	public final Options f_91066_ = new Options();
	@Nullable
	public LocalPlayer f_91074_;
	// The client's level (a Level whose isClientSide is true); set by whoever starts a client world.
	@Nullable
	public Level f_91073_;
	private final EntityModelSet entityModels = new EntityModelSet();
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(this.entityModels);
	private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();

	public static Minecraft m_91087_()
	{
		return INSTANCE;
	}

	public EntityRenderDispatcher m_91290_()
	{
		return this.entityRenderDispatcher;
	}

	public BlockEntityRenderDispatcher m_167982_()
	{
		return this.blockEntityRenderDispatcher;
	}

	public EntityModelSet m_167973_()
	{
		return this.entityModels;
	}
}
