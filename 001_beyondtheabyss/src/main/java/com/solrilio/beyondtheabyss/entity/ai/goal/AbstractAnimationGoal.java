package com.solrilio.beyondtheabyss.entity.ai.goal;

import com.solrilio.beyondtheabyss.entity.IAnimatable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * A skill played as an animation: starts against a living target once the mob is free and the
 * interval since the last use has passed, runs for the using time (the mob's animation tick),
 * performs the skill when the warm-up delay has counted down, then waits the interval.
 */
public abstract class AbstractAnimationGoal<T extends Mob & IAnimatable> extends Goal
{
	protected final T mob;
	// Ticks until performSkill; a skill may set it again to perform once more.
	protected int skillWarmupDelay = -1;
	private int nextUseTick;
	
	public AbstractAnimationGoal(T mob)
	{
		this.mob = mob;
	}
	
	@Override
	public boolean m_8036_()
	{
		LivingEntity target = this.mob.m_5448_();
		// A new start waits until the mob's tick count reaches nextUseTick, which stopping sets.
		return target != null && target.m_6084_() && !this.mob.isAnimationPlaying() && this.mob.f_19797_ >= this.nextUseTick;
	}
	
	@Override
	public boolean m_8045_()
	{
		// Nothing in this goal counts the animation tick down; the goal ends once something else
		// brings it to 0.
		return this.mob.getAnimationTick() > 0;
	}
	
	@Override
	public void m_8056_()
	{
		this.skillWarmupDelay = this.getSkillWarmupTime();
		this.mob.setAnimationTick(this.getSkillUsingTime());
		this.mob.setAnimationPlaying(true);
	}
	
	@Override
	public void m_8037_()
	{
		// A delay of -1 means idle: it only counts down above 0, and reaching 0 performs the skill
		// once and resets to -1. A warm-up of 0 performs on the first tick.
		if(this.skillWarmupDelay > 0)
		{
			this.skillWarmupDelay--;
		}
		if(this.skillWarmupDelay == 0)
		{
			this.skillWarmupDelay = -1;
			this.performSkill();
		}
	}
	
	@Override
	public void m_8041_()
	{
		this.skillWarmupDelay = -1;
		this.mob.setAnimationPlaying(false);
		this.mob.setStopLookTick(0);
		this.mob.setStopMoveTick(0);
		// The interval counts from when the skill stops, not from when it started.
		this.nextUseTick = this.mob.f_19797_ + this.getSkillUsingInterval();
	}
	
	@Override
	public boolean m_183429_()
	{
		return true;
	}
	
	// What the skill does once warmed up; a skill that is only its animation does nothing here.
	public void performSkill()
	{
	}
	
	public abstract int getSkillUsingTime();
	
	public int getSkillWarmupTime()
	{
		return 0;
	}
	
	public abstract int getSkillUsingInterval();
}
