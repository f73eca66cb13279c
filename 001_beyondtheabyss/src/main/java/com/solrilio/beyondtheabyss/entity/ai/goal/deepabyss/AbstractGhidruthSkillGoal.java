/*
 * Base for GhidruthEntity skill goals, which adds to AbstractAnimationGoal's m_8036_ check a rule
 * that the mob is not stunned (isStun) and not charging (isCharge).
 */
package com.solrilio.beyondtheabyss.entity.ai.goal.deepabyss;

import com.solrilio.beyondtheabyss.entity.ai.goal.AbstractAnimationGoal;
import com.solrilio.beyondtheabyss.entity.deepabyss.GhidruthEntity;

public abstract class AbstractGhidruthSkillGoal extends AbstractAnimationGoal<GhidruthEntity>
{
	public AbstractGhidruthSkillGoal(GhidruthEntity mob) 
	{
		super(mob);
	}
	
	@Override
	public boolean m_8036_() 
	{
		return super.m_8036_() && !this.mob.isStun() && !this.mob.isCharge();
	}
}
