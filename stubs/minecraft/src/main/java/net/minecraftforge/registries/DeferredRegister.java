// Stand-in for Forge 1.20.1's net.minecraftforge.registries.DeferredRegister: entries registered when their registry's RegisterEvent fires.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T>
{
	private final ResourceKey<? extends Registry<T>> registryKey;
	private final String modid;
	private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

	private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid)
	{
		this.registryKey = registryKey;
		this.modid = modid;
		MappedRegistry.of(registryKey);
	}

	public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid)
	{
		return new DeferredRegister<>(key, modid);
	}

	public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid)
	{
		return new DeferredRegister<>(((MappedRegistry<B>) registry).key(), modid);
	}

	@SuppressWarnings("unchecked")
	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier)
	{
		RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(this.modid, name));
		// A repeated name is not refused, and nothing checks for registering too late; Forge
		// throws in both cases.
		this.entries.put((RegistryObject<T>) object, supplier);
		return object;
	}

	public void register(IEventBus bus)
	{
		// Nothing stops a second call here, while Forge refuses it with an exception.
		bus.addListener(this::addEntries);
	}

	private void addEntries(RegisterEvent event)
	{
		if(!event.getRegistryKey().equals(this.registryKey))
		{
			return;
		}
		MappedRegistry<T> registry = MappedRegistry.of(this.registryKey);
		this.entries.forEach((object, supplier) -> object.bind(registry.register(object.getId(), supplier.get())));
	}
}
