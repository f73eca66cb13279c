/*
 * Makes the mob hide after it has gone about 100 consecutive polls with no target and no attacker,
 * and only when no animation is playing. While it hides, each tick resets the counter if a target
 * is within 4.5 blocks, an attacker exists or a player is within 3.5 blocks, and the reset ends
 * the goal. Stopping clears the hiding flag and plays animation state 2 for 15 ticks.
 */
package com.solrilio.beyondtheabyss.entity.ai.goal.deepabyss;

import com.solrilio.beyondtheabyss.entity.ai.goal.AbstractAnimationGoal;
import com.solrilio.beyondtheabyss.entity.deepabyss.NecroshellEntity;

import net.minecraft.world.entity.player.Player;

public class NecroshellHidingGoal extends AbstractAnimationGoal<NecroshellEntity>
{
	private int noTargetTick;
	
	public NecroshellHidingGoal(NecroshellEntity mob)
	{
		super(mob);
	}
	
	@Override
	public void m_8056_()
	{
		super.m_8056_();
		this.mob.setHiding(true);
	}
	
	@Override
	public boolean m_8036_()
	{
		// The counter grows while canUse is polled with no target and no attacker and starts over
		// while there is one, so hiding needs about 100 such polls in a row.
		if(this.mob.m_5448_() == null && this.mob.m_21188_() == null)
		{
			this.noTargetTick++;
		}
		else
		{
			this.noTargetTick = 0;
		}
		return !this.mob.isAnimationPlaying() && this.noTargetTick >= this.getSkillUsingInterval();
	}
	
	@Override
	public void m_8037_()
	{
		super.m_8037_();
		Player player = this.mob.f_19853_.m_45924_(this.mob.m_20185_(), this.mob.m_20186_(), this.mob.m_20189_(), 3.5D, true);
		// Because && binds tighter than ||, this reads as: the target is within 4.5, or there is
		// an attacker, or a player is nearby.
		if(this.mob.m_5448_() != null && this.mob.m_5448_().m_20270_(mob) <= 4.5F || this.mob.m_21188_() != null || player != null)
		{
			this.noTargetTick = 0;
		}
	}

	@Override
	public boolean m_8045_()
	{
		// The counter does not grow during the run, so it falls below 100 only through the reset
		// in tick.
		return this.noTargetTick >= this.getSkillUsingInterval();
	}
	
	@Override
	public void m_8041_()
	{
		super.m_8041_();
		this.mob.setHiding(false);
    	this.mob.setAnimationState(2);
    	this.mob.setAnimationTick(15);
	}
	
	@Override
	public int getSkillUsingTime()
	{
		return 15;
	}
	
	@Override
	public int getSkillUsingInterval()
	{
		return 100;
	}
	
}
