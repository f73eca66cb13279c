// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.PathfinderMob: a mob that walks to chosen positions.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class PathfinderMob extends Mob
{
	protected PathfinderMob(EntityType<? extends PathfinderMob> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
	}
}
