/*
 * Steers a mob that also implements IAnimatable toward the entity from m_5448_. The goal may run
 * only while canMove() is true and that entity is non-null with m_6084_ true. It calls
 * moveToTarget() in m_8056_ and again on each m_8037_, both behind a null check.
 */
package com.solrilio.beyondtheabyss.entity.ai.goal;

import com.solrilio.beyondtheabyss.entity.IAnimatable;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class MoveToTargetGoal<T extends Mob & IAnimatable> extends Goal
{
	private final T mob;
	
	public MoveToTargetGoal(T mob)
	{
		this.mob = mob;
	}
	
	@Override
	public boolean m_8036_() 
	{
		return this.mob.canMove() && this.mob.m_5448_() != null && this.mob.m_5448_().m_6084_();
	}
	
	@Override
	public boolean m_183429_() 
	{
		return true;
	}

	@Override
	public void m_8056_() 
	{
		if(this.mob.m_5448_() != null)
		{
			this.mob.moveToTarget();
		}
	}
	
	@Override
	public void m_8037_() 
	{
		if(this.mob.m_5448_() != null)
		{
			this.mob.moveToTarget();
		}
	}
	
	@Override
	public void m_8041_() 
	{
		// Stopping is the only place this goal touches m_21573_, so the moves issued by
		// moveToTarget() are cut off here.
		this.mob.m_21573_().m_26573_();
	}
}
