// Stand-in for Minecraft 1.20.1's net.minecraft.world.phys.shapes.Shapes: makes box shapes.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

public final class Shapes
{
	private static final VoxelShape EMPTY = new BoxShape(List.of());
	private static final VoxelShape BLOCK = m_83048_(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);

	public static VoxelShape m_83144_()
	{
		return BLOCK;
	}

	public static VoxelShape m_83040_()
	{
		return EMPTY;
	}

	/**
	 * Minecraft throws IllegalArgumentException when a min exceeds its max; here nothing is
	 * checked.
	 */
	public static VoxelShape m_83048_(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		return new BoxShape(List.of(new AABB(minX, minY, minZ, maxX, maxY, maxZ)));
	}

	private static final class BoxShape extends VoxelShape
	{
		BoxShape(List<AABB> boxes)
		{
			super(boxes);
		}
	}
}
