// Stand-in for Minecraft 1.20.1's net.minecraft.world.phys.AABB: an axis-aligned box.
package net.minecraft.world.phys;

import java.util.Optional;
import net.minecraft.core.BlockPos;

public class AABB
{
	public final double f_82288_;
	public final double f_82289_;
	public final double f_82290_;
	public final double f_82291_;
	public final double f_82292_;
	public final double f_82293_;

	public AABB(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		this.f_82288_ = Math.min(x1, x2);
		this.f_82289_ = Math.min(y1, y2);
		this.f_82290_ = Math.min(z1, z2);
		this.f_82291_ = Math.max(x1, x2);
		this.f_82292_ = Math.max(y1, y2);
		this.f_82293_ = Math.max(z1, z2);
	}

	public AABB m_82338_(BlockPos pos)
	{
		return this.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	public AABB m_82386_(double x, double y, double z)
	{
		return new AABB(this.f_82288_ + x, this.f_82289_ + y, this.f_82290_ + z, this.f_82291_ + x, this.f_82292_ + y, this.f_82293_ + z);
	}

	public AABB m_82400_(double amount)
	{
		return this.m_82377_(amount, amount, amount);
	}

	public AABB m_82377_(double x, double y, double z)
	{
		return new AABB(this.f_82288_ - x, this.f_82289_ - y, this.f_82290_ - z, this.f_82291_ + x, this.f_82292_ + y, this.f_82293_ + z);
	}

	public AABB m_82369_(Vec3 movement)
	{
		double x = movement.f_82479_;
		double y = movement.f_82480_;
		double z = movement.f_82481_;
		return new AABB(this.f_82288_ + Math.min(x, 0), this.f_82289_ + Math.min(y, 0), this.f_82290_ + Math.min(z, 0), this.f_82291_ + Math.max(x, 0), this.f_82292_ + Math.max(y, 0), this.f_82293_ + Math.max(z, 0));
	}

	public boolean m_82381_(AABB other)
	{
		return this.f_82288_ < other.f_82291_ && this.f_82291_ > other.f_82288_ && this.f_82289_ < other.f_82292_ && this.f_82292_ > other.f_82289_ && this.f_82290_ < other.f_82293_ && this.f_82293_ > other.f_82290_;
	}

	// The first point where the segment from..to enters this box (slab test), or empty.
	public Optional<Vec3> m_82371_(Vec3 from, Vec3 to)
	{
		// Minecraft reports no hit when the segment starts inside the box, but here it counts as a
		// hit: for cube 0..1, from (0.5,0.5,0.5) to (2,0.5,0.5), range[0] stays 0 and the start
		// point is returned.
		double[] range = {0.0D, 1.0D};
		if (!clipAxis(from.f_82479_, to.f_82479_ - from.f_82479_, this.f_82288_, this.f_82291_, range) || !clipAxis(from.f_82480_, to.f_82480_ - from.f_82480_, this.f_82289_, this.f_82292_, range) || !clipAxis(from.f_82481_, to.f_82481_ - from.f_82481_, this.f_82290_, this.f_82293_, range))
		{
			return Optional.empty();
		}
		return Optional.of(from.m_82549_(to.m_82546_(from).m_82490_(range[0])));
	}

	private static boolean clipAxis(double start, double delta, double min, double max, double[] range)
	{
		if (Math.abs(delta) < 1.0E-9D)
		{
			return start >= min && start <= max;
		}
		double t1 = (min - start) / delta;
		double t2 = (max - start) / delta;
		range[0] = Math.max(range[0], Math.min(t1, t2));
		range[1] = Math.min(range[1], Math.max(t1, t2));
		return range[0] <= range[1];
	}
}
