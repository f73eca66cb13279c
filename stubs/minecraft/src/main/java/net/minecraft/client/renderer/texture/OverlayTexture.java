// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.texture.OverlayTexture: packed overlay coordinates.
package net.minecraft.client.renderer.texture;

public class OverlayTexture
{
	// No hurt or white flash overlay.
	public static final int f_118083_ = 10 << 16;
}
