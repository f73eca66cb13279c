// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.pathfinder.BlockPathTypes: kinds of path nodes a mob weighs.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes
{
	WATER
}
