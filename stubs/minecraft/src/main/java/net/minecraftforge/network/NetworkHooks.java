// Stand-in for Forge 1.20.1's net.minecraftforge.network.NetworkHooks: the packet that spawns a modded entity on clients.
package net.minecraftforge.network;

import java.util.UUID;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;

public class NetworkHooks
{
	// Writes the entity's UUID and position.
	public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity)
	{
		return buf ->
		{
			UUID uuid = entity.m_20148_();
			buf.writeLong(uuid.getMostSignificantBits());
			buf.writeLong(uuid.getLeastSignificantBits());
			buf.writeDouble(entity.m_20185_());
			buf.writeDouble(entity.m_20186_());
			buf.writeDouble(entity.m_20189_());
		};
	}
}
