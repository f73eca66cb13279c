// Stand-in for Forge 1.20.1's mod loading (no real Forge class): constructs a @Mod class as Forge does, then fires registration, attribute creation, common setup and client setup.
package net.minecraftforge.fml.javafmlmod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.MappedRegistry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class StandInLoader
{
	private static Object loaded;

	// Loads the mod once per process, as a client (which also runs the server side); later calls return it again.
	public static synchronized Object load(Class<?> modClass)
	{
		if(loaded != null)
		{
			return loaded;
		}
		if(!modClass.isAnnotationPresent(Mod.class))
		{
			throw new IllegalArgumentException(modClass.getName() + " has no @Mod");
		}
		IEventBus modBus = new EventBus();
		FMLJavaModLoadingContext.begin(modBus);
		ForgeMod.register(modBus);
		Minecraft minecraft = Minecraft.m_91087_();
		try
		{
			loaded = modClass.getDeclaredConstructor().newInstance();
		}
		catch(ReflectiveOperationException e)
		{
			throw new IllegalStateException("Cannot construct " + modClass.getName(), e.getCause() != null ? e.getCause() : e);
		}
		// Blocks, then items (which may name blocks), then every other registry in the order they were made.
		List<ResourceKey<?>> order = new ArrayList<>(List.of(ForgeRegistries.Keys.BLOCKS, ForgeRegistries.Keys.ITEMS));
		MappedRegistry.keys().stream().filter(key -> !order.contains(key)).forEach(order::add);
		for(ResourceKey<?> key : order)
		{
			modBus.post(new RegisterEvent((ResourceKey) key));
		}
		modBus.post(new EntityAttributeCreationEvent());
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(minecraft.m_167973_()));
		modBus.post(new EntityRenderersEvent.RegisterRenderers(minecraft.m_91290_()));
		modBus.post(new FMLClientSetupEvent());
		return loaded;
	}
}
