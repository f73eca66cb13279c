// Stand-in for Minecraft 1.20.1's net.minecraft.core.Registry: names <-> registered objects (see MappedRegistry).
package net.minecraft.core;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T>
{
	@Nullable
	ResourceLocation m_7981_(T value);

	@Nullable
	T m_7745_(@Nullable ResourceLocation name);

	Holder<T> m_246971_(ResourceKey<T> key);
}
