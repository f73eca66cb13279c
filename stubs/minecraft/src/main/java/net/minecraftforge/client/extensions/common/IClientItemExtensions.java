// Stand-in for Forge 1.20.1's net.minecraftforge.client.extensions.common.IClientItemExtensions: an item's client-side rendering hooks.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

public interface IClientItemExtensions
{
	default BlockEntityWithoutLevelRenderer getCustomRenderer()
	{
		Minecraft minecraft = Minecraft.m_91087_();
		// A new one each call; Forge returns the shared renderer.
		return new BlockEntityWithoutLevelRenderer(minecraft.m_167982_(), minecraft.m_167973_());
	}
}
