// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.LiquidBlockContainer: a block that can stand in a liquid (marker here).
package net.minecraft.world.level.block;

public interface LiquidBlockContainer
{
}
