// Stand-in for Minecraft 1.20.1's net.minecraft.core.MappedRegistry: one name <-> object map per registry key; also the Forge registry view.
package net.minecraft.core;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraftforge.registries.IForgeRegistry;

public class MappedRegistry<T> implements Registry<T>, HolderLookup<T>, IForgeRegistry<T>
{
	private static final Map<ResourceKey<?>, MappedRegistry<?>> REGISTRIES = new LinkedHashMap<>();
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, T> byName = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

	private MappedRegistry(ResourceKey<? extends Registry<T>> key)
	{
		this.key = key;
	}

	// Stand-in: the registry of this key, made on first use.
	@SuppressWarnings("unchecked")
	public static synchronized <T> MappedRegistry<T> of(ResourceKey<? extends Registry<T>> key)
	{
		return (MappedRegistry<T>) REGISTRIES.computeIfAbsent(key, k -> new MappedRegistry<>(key));
	}

	public static synchronized Collection<ResourceKey<?>> keys()
	{
		return java.util.List.copyOf(REGISTRIES.keySet());
	}

	public ResourceKey<? extends Registry<T>> key()
	{
		return this.key;
	}

	// Stand-in: maps the name to the value; a name is taken once.
	@Override
	public synchronized <V extends T> V register(ResourceLocation name, V value)
	{
		if(this.byName.containsKey(name))
		{
			throw new IllegalStateException("Duplicate registration " + name + " in " + this.key);
		}
		this.byName.put(name, value);
		this.byValue.put(value, name);
		return value;
	}

	@Override
	public synchronized ResourceLocation m_7981_(T value)
	{
		return this.byValue.get(value);
	}

	@Override
	public synchronized T m_7745_(ResourceLocation name)
	{
		return this.byName.get(name);
	}

	// The value under the key; a damage type missing here is read from the data pack on first use.
	@Override
	@SuppressWarnings("unchecked")
	public synchronized Holder<T> m_246971_(ResourceKey<T> key)
	{
		T value = this.m_7745_(key.m_135782_());
		if(value == null && this.key.equals(Registries.f_268580_))
		{
			value = this.register(key.m_135782_(), (T) DamageType.read(key.m_135782_()));
		}
		if(value == null)
		{
			throw new IllegalStateException("Missing key in " + this.key + ": " + key.m_135782_());
		}
		T found = value;
		return () -> found;
	}

	@Override
	public Optional<Holder<T>> get(ResourceKey<T> key)
	{
		// Only the key's location is matched here, while vanilla matches the whole key, registry
		// included.
		T value = this.m_7745_(key.m_135782_());
		return value == null ? Optional.empty() : Optional.of(() -> value);
	}

	@Override
	public ResourceLocation getKey(T value)
	{
		return this.m_7981_(value);
	}

	@Override
	public T getValue(ResourceLocation name)
	{
		return this.m_7745_(name);
	}

	@Override
	public synchronized Collection<T> getValues()
	{
		return java.util.List.copyOf(this.byName.values());
	}
}
