/*
 * Base for SiamserpentHeadEntity skill goals, which gates each skill on a target that is present
 * and m_6084_, and on the mob's shared goal field.
 */
package com.solrilio.beyondtheabyss.entity.ai.goal.deepabyss;

import com.solrilio.beyondtheabyss.entity.ai.goal.AbstractAnimationGoal;
import com.solrilio.beyondtheabyss.entity.deepabyss.SiamserpentHeadEntity;

import net.minecraft.world.entity.LivingEntity;

public abstract class AbstractSiamserpentSkillGoal extends AbstractAnimationGoal<SiamserpentHeadEntity>
{
	public AbstractSiamserpentSkillGoal(SiamserpentHeadEntity mob) 
	{
		super(mob);
	}
	
	@Override
	public boolean m_8036_() 
	{
		LivingEntity target = this.mob.m_5448_();
		if(target != null && target.m_6084_())
		{
			// A mob whose isHead() is false may act only when some goal has been set for it.
			if(!this.mob.isHead())
			{
				if(this.mob.goal == null)
				{
					return false;
				}
			}
			if(this.mob.isDormant())
			{
				return false;
			}
			// The base check can be bypassed when the mob's goal field names this exact class.
			return super.m_8036_() || getClass() == this.mob.goal;
		}
		return false;
	}
	
	public boolean isOtherHeadDormant()
	{
		return this.mob.getHead() instanceof SiamserpentHeadEntity head && head.isDormant();
	}
	
	@Override
	public void m_8041_()
	{
		super.m_8041_();
		// Clears goal only when it names this class, so stopping one skill never clears a
		// different skill's entry.
		if(getClass() == this.mob.goal)
		{
			this.mob.goal = null;
		}
	}
}
