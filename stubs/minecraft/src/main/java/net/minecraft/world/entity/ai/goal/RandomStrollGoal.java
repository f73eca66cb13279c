// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.goal.RandomStrollGoal: now and then walks the mob to a position from m_7037_.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

public class RandomStrollGoal extends Goal
{
	protected final PathfinderMob f_25725_;
	protected double f_25726_;
	protected double f_25727_;
	protected double f_25728_;
	protected final double f_25729_;
	protected int f_25730_;

	/**
	 * pCheckNoActionTime is ignored and a ridden mob may still start; in Minecraft the goal won't
	 * start with a passenger, nor, when that flag is set, after 100 idle ticks.
	 */
	public RandomStrollGoal(PathfinderMob pMob, double pSpeedModifier, int pInterval, boolean pCheckNoActionTime)
	{
		this.f_25725_ = pMob;
		this.f_25729_ = pSpeedModifier;
		this.f_25730_ = pInterval;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
	}

	// On average once per interval ticks, when m_7037_ finds a position.
	@Override
	public boolean m_8036_()
	{
		if(this.f_25730_ > 1 && this.f_25725_.m_217043_().m_188503_(this.f_25730_) != 0)
		{
			return false;
		}
		Vec3 pos = this.m_7037_();
		if(pos == null)
		{
			return false;
		}
		this.f_25726_ = pos.f_82479_;
		this.f_25727_ = pos.f_82480_;
		this.f_25728_ = pos.f_82481_;
		return true;
	}

	@Nullable
	protected Vec3 m_7037_()
	{
		return DefaultRandomPos.m_148403_(this.f_25725_, 10, 7);
	}

	@Override
	public boolean m_8045_()
	{
		return !this.f_25725_.m_21573_().m_26571_();
	}

	@Override
	public void m_8056_()
	{
		this.f_25725_.m_21573_().m_26519_(this.f_25726_, this.f_25727_, this.f_25728_, this.f_25729_);
	}

	@Override
	public void m_8041_()
	{
		this.f_25725_.m_21573_().m_26573_();
	}
}
