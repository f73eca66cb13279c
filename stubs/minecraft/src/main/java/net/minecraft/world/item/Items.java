// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.Items: the vanilla items the stand-in needs (air, the item of empty stacks).
package net.minecraft.world.item;

public class Items
{
	public static final Item f_41852_ = new Item(new Item.Properties());
}
