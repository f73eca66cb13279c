// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.Rarity (with Forge's create): how rare an item is, by its name colour.
package net.minecraft.world.item;

import net.minecraft.ChatFormatting;

public final class Rarity
{
	public static final Rarity COMMON = create("COMMON", ChatFormatting.WHITE);
	public final ChatFormatting f_43022_;

	private Rarity(ChatFormatting color)
	{
		this.f_43022_ = color;
	}

	public static Rarity create(String name, ChatFormatting color)
	{
		// The name is ignored here; Forge's create makes an enum constant of that name.
		return new Rarity(color);
	}
}
