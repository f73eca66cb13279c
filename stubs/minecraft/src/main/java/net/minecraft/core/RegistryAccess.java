// Stand-in for Minecraft 1.20.1's net.minecraft.core.RegistryAccess: reaches every registry by its key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface RegistryAccess
{
	// Stand-in: the one set of registries of this process (MappedRegistry's).
	RegistryAccess ALL = new RegistryAccess()
	{
	};

	@SuppressWarnings("unchecked")
	default <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key)
	{
		return MappedRegistry.of((ResourceKey<? extends Registry<E>>) key);
	}

	// Stand-in name (plain): the registry as a HolderLookup.
	default <E> HolderLookup<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> key)
	{
		return (MappedRegistry<E>) this.<E>m_175515_(key);
	}
}
