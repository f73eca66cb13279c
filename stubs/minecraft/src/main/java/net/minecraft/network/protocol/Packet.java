// Stand-in for Minecraft 1.20.1's net.minecraft.network.protocol.Packet: a message written to a buffer.
package net.minecraft.network.protocol;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.PacketListener;

public interface Packet<T extends PacketListener>
{
	void m_5779_(FriendlyByteBuf buf);
}
