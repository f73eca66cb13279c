// Stand-in for Forge 1.20.1's net.minecraftforge.network.NetworkHooks: the packet that spawns a modded entity on clients.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;

public class NetworkHooks
{
	// The stand-in sends no packets, so this one carries nothing.
	public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity)
	{
		return new Packet<>()
		{
		};
	}
}
