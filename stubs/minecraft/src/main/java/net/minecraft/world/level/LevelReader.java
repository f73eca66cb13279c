// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.LevelReader: read access to a level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;

public interface LevelReader extends BlockAndTintGetter, CollisionGetter
{
	RegistryAccess m_9598_();

	default boolean m_46859_(BlockPos pos)
	{
		return this.m_8055_(pos).m_60795_();
	}

	default <T> HolderLookup<T> m_246945_(ResourceKey<? extends Registry<? extends T>> registry)
	{
		return this.m_9598_().lookupOrThrow(registry);
	}
}
