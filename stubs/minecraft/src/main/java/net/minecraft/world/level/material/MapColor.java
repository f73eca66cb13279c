// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.material.MapColor: a block's colour on maps (identity only here).
package net.minecraft.world.level.material;

public class MapColor
{
	public static final MapColor f_283808_ = new MapColor();
	public static final MapColor f_283947_ = new MapColor();
	public static final MapColor f_283864_ = new MapColor();
	public static final MapColor f_283761_ = new MapColor();

	private MapColor()
	{
	}
}
