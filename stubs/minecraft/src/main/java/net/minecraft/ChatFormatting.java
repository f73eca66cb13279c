// Stand-in for Minecraft 1.20.1's net.minecraft.ChatFormatting: text colours and styles.
package net.minecraft;

/**
 * Has only AQUA and WHITE; Minecraft's has many more.
 */
public enum ChatFormatting
{
	AQUA,
	WHITE
}
