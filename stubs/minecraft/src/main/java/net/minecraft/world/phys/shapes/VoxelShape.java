// Stand-in for Minecraft 1.20.1's net.minecraft.world.phys.shapes.VoxelShape: a block shape kept as its boxes (block-local, 0..1).
package net.minecraft.world.phys.shapes;

import com.google.common.collect.ImmutableList;
import java.util.List;
import net.minecraft.world.phys.AABB;

public abstract class VoxelShape
{
	private final List<AABB> boxes;

	protected VoxelShape(List<AABB> boxes)
	{
		this.boxes = ImmutableList.copyOf(boxes);
	}

	public boolean m_83281_()
	{
		return this.boxes.isEmpty();
	}

	/**
	 * Immutable, unlike Minecraft's fresh mutable list.
	 */
	public List<AABB> m_83299_()
	{
		return this.boxes;
	}

	@Override
	public String toString()
	{
		return "VoxelShape" + this.boxes;
	}
}
