/*
 * Keeps a mob that also implements IAnimatable turned toward the entity from m_5448_. The goal may
 * run only while canLook() is true and that entity is non-null with m_6084_ true. It calls
 * lookAtTarget() once in m_8056_ and again on each m_8037_, and both calls first check m_5448_ for
 * null.
 */
package com.solrilio.beyondtheabyss.entity.ai.goal;

import com.solrilio.beyondtheabyss.entity.IAnimatable;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class LookAtTargetGoal<T extends Mob & IAnimatable> extends Goal
{
	private final T mob;
	
	public LookAtTargetGoal(T mob)
	{
		this.mob = mob;
	}
	
	@Override
	public boolean m_8036_() 
	{
		return this.mob.canLook() && this.mob.m_5448_() != null && this.mob.m_5448_().m_6084_();
	}
	
	@Override
	public void m_8056_() 
	{
		if(this.mob.m_5448_() != null)
		{
			this.mob.lookAtTarget();
		}
	}
	
	@Override
	public void m_8037_() 
	{
		if(this.mob.m_5448_() != null)
		{
			this.mob.lookAtTarget();
		}
	}
	
	@Override
	public boolean m_183429_() 
	{
		return true;
	}
}
