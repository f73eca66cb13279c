// Stand-in for Minecraft 1.20.1's net.minecraft.core.Direction: the six block faces with their unit steps.
package net.minecraft.core;

import net.minecraft.util.Mth;
import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable
{
	DOWN(0, -1, 0),
	UP(0, 1, 0),
	NORTH(0, 0, -1),
	SOUTH(0, 0, 1),
	WEST(-1, 0, 0),
	EAST(1, 0, 0);

	private final int stepX;
	private final int stepY;
	private final int stepZ;

	Direction(int stepX, int stepY, int stepZ)
	{
		this.stepX = stepX;
		this.stepY = stepY;
		this.stepZ = stepZ;
	}

	public Direction m_122424_()
	{
		return switch (this)
		{
			case DOWN -> UP;
			case UP -> DOWN;
			case NORTH -> SOUTH;
			case SOUTH -> NORTH;
			case WEST -> EAST;
			case EAST -> WEST;
		};
	}

	public int m_122429_()
	{
		return this.stepX;
	}

	public int m_122430_()
	{
		return this.stepY;
	}

	public int m_122431_()
	{
		return this.stepZ;
	}

	// The horizontal direction a yaw (degrees, 0 = south, 90 = west) faces.
	public static Direction m_122364_(double yRot)
	{
		return new Direction[] {SOUTH, WEST, NORTH, EAST}[Mth.m_14107_(yRot / 90.0D + 0.5D) & 3];
	}

	@Override
	public String m_7912_()
	{
		return this.name().toLowerCase(java.util.Locale.ROOT);
	}
}
