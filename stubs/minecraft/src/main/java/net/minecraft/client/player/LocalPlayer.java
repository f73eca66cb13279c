// Stand-in for Minecraft 1.20.1's net.minecraft.client.player.LocalPlayer: the player this client controls.
package net.minecraft.client.player;

import net.minecraft.world.level.Level;

public class LocalPlayer extends AbstractClientPlayer
{
	public LocalPlayer(Level pLevel)
	{
		super(pLevel);
	}
}
