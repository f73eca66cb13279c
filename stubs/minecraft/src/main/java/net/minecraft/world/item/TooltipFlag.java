// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.TooltipFlag: whether advanced tooltips are shown (nothing here asks).
package net.minecraft.world.item;

public interface TooltipFlag
{
}
