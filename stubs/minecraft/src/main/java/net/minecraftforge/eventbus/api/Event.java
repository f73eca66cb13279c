// Stand-in for Forge 1.20.1's net.minecraftforge.eventbus.api.Event: the base of every event posted on a bus.
package net.minecraftforge.eventbus.api;

public class Event
{
	private boolean canceled;

	public boolean isCanceled()
	{
		return this.canceled;
	}

	public void setCanceled(boolean cancel)
	{
		// Any event; Forge throws unless it is cancelable.
		this.canceled = cancel;
	}
}
