// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.SimpleWaterloggedBlock: a block that can hold water (marker here).
package net.minecraft.world.level.block;

public interface SimpleWaterloggedBlock extends LiquidBlockContainer
{
}
