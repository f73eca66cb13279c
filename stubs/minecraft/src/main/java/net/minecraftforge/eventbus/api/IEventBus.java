// Stand-in for Forge 1.20.1's net.minecraftforge.eventbus.api.IEventBus: listeners get each posted event of their type.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus
{
	<T extends Event> void addListener(Consumer<T> listener);

	boolean post(Event event);
}
