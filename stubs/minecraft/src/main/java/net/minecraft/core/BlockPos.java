// Stand-in for Minecraft 1.20.1's net.minecraft.core.BlockPos: the integer position of a block.
package net.minecraft.core;

import net.minecraft.util.Mth;

public class BlockPos extends Vec3i
{
	public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

	public BlockPos(int x, int y, int z)
	{
		super(x, y, z);
	}

	public static BlockPos m_274561_(double x, double y, double z)
	{
		return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
	}

	public BlockPos m_7495_()
	{
		return this.m_121945_(Direction.DOWN);
	}

	public BlockPos m_7494_()
	{
		return this.m_121945_(Direction.UP);
	}

	public BlockPos m_121945_(Direction direction)
	{
		return this.m_5484_(direction, 1);
	}

	public BlockPos m_5484_(Direction direction, int distance)
	{
		return new BlockPos(this.m_123341_() + direction.m_122429_() * distance, this.m_123342_() + direction.m_122430_() * distance, this.m_123343_() + direction.m_122431_() * distance);
	}
}
