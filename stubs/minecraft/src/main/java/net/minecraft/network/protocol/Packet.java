// Stand-in for Minecraft 1.20.1's net.minecraft.network.protocol.Packet: a message to a packet listener (the stand-in sends none over a connection).
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

public interface Packet<T extends PacketListener>
{
}
