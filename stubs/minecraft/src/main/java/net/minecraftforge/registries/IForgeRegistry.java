// Stand-in for Forge 1.20.1's net.minecraftforge.registries.IForgeRegistry: a registry as Forge shows it.
package net.minecraftforge.registries;

import java.util.Collection;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V>
{
	<T extends V> T register(ResourceLocation name, T value);

	@Nullable
	ResourceLocation getKey(V value);

	@Nullable
	V getValue(ResourceLocation name);

	Collection<V> getValues();
}
