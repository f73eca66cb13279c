// Stand-in for Minecraft 1.20.1's net.minecraft.core.HolderGetter: finds a registered value by key.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public interface HolderGetter<T>
{
	// Stand-in name (plain): the registered value under the key, if any.
	Optional<Holder<T>> get(ResourceKey<T> key);
}
