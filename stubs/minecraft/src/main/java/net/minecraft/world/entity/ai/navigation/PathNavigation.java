// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.navigation.PathNavigation: leads the mob in a straight line to a target point (no path finding) through its move control.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation
{
	protected final Mob f_26494_;
	protected final Level f_26495_;
	@Nullable
	private Vec3 target;
	private double speedModifier;
	private double closest;
	private int stuckTicks;

	public PathNavigation(Mob pMob, Level pLevel)
	{
		this.f_26494_ = pMob;
		this.f_26495_ = pLevel;
	}

	/**
	 * Always true here; Minecraft returns false when it finds no path.
	 */
	public boolean m_26519_(double pX, double pY, double pZ, double pSpeed)
	{
		this.target = new Vec3(pX, pY, pZ);
		this.speedModifier = pSpeed;
		this.closest = Double.MAX_VALUE;
		this.stuckTicks = 0;
		return true;
	}

	public boolean m_5624_(Entity pEntity, double pSpeed)
	{
		return this.m_26519_(pEntity.m_20185_(), pEntity.m_20186_(), pEntity.m_20189_(), pSpeed);
	}

	// Done once the mob stands within half a block (horizontally, and a block vertically) of the target; given up after 60 ticks without getting closer.
	public void m_7638_()
	{
		if(this.target == null)
		{
			return;
		}
		double dx = this.target.f_82479_ - this.f_26494_.m_20185_();
		double dy = this.target.f_82480_ - this.f_26494_.m_20186_();
		double dz = this.target.f_82481_ - this.f_26494_.m_20189_();
		double distanceSqr = dx * dx + dy * dy + dz * dz;
		if(distanceSqr < this.closest - 0.01D)
		{
			this.closest = distanceSqr;
			this.stuckTicks = 0;
		}
		if(dx * dx + dz * dz < 0.25D && Math.abs(dy) < 1.0D || ++this.stuckTicks > 60)
		{
			this.target = null;
		}
		else
		{
			this.f_26494_.m_21566_().m_6849_(this.target.f_82479_, this.target.f_82480_, this.target.f_82481_, this.speedModifier);
		}
	}

	public boolean m_26571_()
	{
		return this.target == null;
	}

	public void m_26573_()
	{
		this.target = null;
	}

	// The block of the point the mob is led to, while it is led.
	@Nullable
	public BlockPos m_26567_()
	{
		return this.target == null ? null : BlockPos.m_274561_(this.target.f_82479_, this.target.f_82480_, this.target.f_82481_);
	}
}
