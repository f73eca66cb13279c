// Stand-in for Minecraft 1.20.1's net.minecraft.client.player.AbstractClientPlayer: a player in a client level.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class AbstractClientPlayer extends Player
{
	public AbstractClientPlayer(Level pLevel)
	{
		super(pLevel);
	}
}
