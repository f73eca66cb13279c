// Stand-in for Forge 1.20.1's event bus implementation: calls each listener whose event type fits, in order of adding.
package net.minecraftforge.eventbus.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class EventBus implements IEventBus
{
	private final List<Consumer<Event>> listeners = new CopyOnWriteArrayList<>();

	@SuppressWarnings("unchecked")
	@Override
	public <T extends Event> void addListener(Consumer<T> listener)
	{
		this.listeners.add((Consumer<Event>) listener);
	}

	// A lambda listener's event type is not kept at run time: a listener that cannot take this event fails its
	// argument cast at the call itself (the top frame is this bus or the lambda's own class), and is skipped.
	// True when a listener cancelled the event.
	@Override
	public boolean post(Event event)
	{
		for(Consumer<Event> listener : this.listeners)
		{
			try
			{
				// Still called once cancelled; Forge skips listeners not receiving cancelled
				// events.
				listener.accept(event);
			}
			catch(ClassCastException e)
			{
				StackTraceElement[] trace = e.getStackTrace();
				String top = trace.length == 0 ? "" : trace[0].getClassName();
				if(!top.equals(EventBus.class.getName()) && !top.contains("$$Lambda"))
				{
					throw e;
				}
			}
		}
		return event.isCanceled();
	}
}
