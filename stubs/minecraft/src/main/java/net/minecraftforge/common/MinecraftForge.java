// Stand-in for Forge 1.20.1's net.minecraftforge.common.MinecraftForge: the game-wide event bus.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge
{
	public static final IEventBus EVENT_BUS = new EventBus();
}
