// Stand-in for Forge 1.20.1's net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext: gives the mod being constructed its event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext
{
	private static FMLJavaModLoadingContext current;
	private final IEventBus modEventBus;

	FMLJavaModLoadingContext(IEventBus modEventBus)
	{
		this.modEventBus = modEventBus;
	}

	public static FMLJavaModLoadingContext get()
	{
		return current;
	}

	static void begin(IEventBus modEventBus)
	{
		current = new FMLJavaModLoadingContext(modEventBus);
	}

	public IEventBus getModEventBus()
	{
		return this.modEventBus;
	}
}
