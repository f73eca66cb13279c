// Stand-in for Forge 1.20.1's net.minecraftforge.network.NetworkEvent: the context a message handler runs in.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event
{
	public static class Context
	{
		// The receiving side's main thread is the caller's here, so the work runs at once.
		public CompletableFuture<Void> enqueueWork(Runnable runnable)
		{
			runnable.run();
			return CompletableFuture.completedFuture(null);
		}

		// Nothing here acts on whether the packet was handled.
		public void setPacketHandled(boolean packetHandled)
		{
		}
	}
}
