/*
 * Gives a GnasherEntity a bite attack. The skill starts when AbstractAnimationGoal's check passes
 * and m_5448_ is within 2.5 by BTAUtil.isWithinMeleeAttackRange. m_8056_ sets animation state 1.
 * performSkill plays GNASHER_BITE and calls m_7327_ on the target. m_8041_ returns the state to 0.
 * The base class receives 8 for warmup, 16 for using time and 10 for the interval.
 */
package com.solrilio.beyondtheabyss.entity.ai.goal.deepabyss;

import com.solrilio.beyondtheabyss.entity.ai.goal.AbstractAnimationGoal;
import com.solrilio.beyondtheabyss.entity.deepabyss.GnasherEntity;
import com.solrilio.beyondtheabyss.sound.BTASounds;
import com.solrilio.beyondtheabyss.util.BTAUtil;

public class GnasherBiteGoal extends AbstractAnimationGoal<GnasherEntity>
{
	public GnasherBiteGoal(GnasherEntity mob) 
	{
		super(mob);
	}
	
	@Override
	public void m_8056_() 
	{
		super.m_8056_();
		this.mob.setAnimationState(1);
	}
	
	@Override
	public boolean m_8036_() 
	{
		return super.m_8036_() && BTAUtil.isWithinMeleeAttackRange(this.mob, this.mob.m_5448_(), 2.5F);
	}
	
	@Override
	public void performSkill() 
	{
		if(this.mob.m_5448_() != null)
		{
			// Range is checked again here, after the warmup has passed; if the target is now
			// farther than 2.5, the bite does nothing and plays no sound.
			if(BTAUtil.isWithinMeleeAttackRange(this.mob, this.mob.m_5448_(), 2.5F))
			{
				this.mob.m_5496_(BTASounds.GNASHER_BITE.get(), 4, 1);
				this.mob.m_7327_(this.mob.m_5448_());
			}
		}
	}
	
	@Override
	public void m_8041_() 
	{
		super.m_8041_();
		this.mob.setAnimationState(0);
	}
	
	@Override
	public int getSkillUsingTime() 
	{
		return 16;
	}
	
	@Override
	public int getSkillWarmupTime() 
	{
		return 8;
	}
	
	@Override
	public int getSkillUsingInterval() 
	{
		return 10;
	}
}
