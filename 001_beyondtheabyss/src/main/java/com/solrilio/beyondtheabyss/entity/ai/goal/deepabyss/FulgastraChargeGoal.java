/*
 * Runs a charge skill for a SplittedFulgastraEntity on AbstractAnimationGoal's timing. m_8056_
 * sets animation state 1 and turns charged on. performSkill sets state 2 and deals 5 electronic
 * damage around the mob. m_8041_ sets state 3, turns charged off and calls m_6074_ when the mob
 * has no owner. The skill can start only from animation state 0, so the 1-2-3 sequence cannot
 * begin again from state 3 inside this goal.
 */
package com.solrilio.beyondtheabyss.entity.ai.goal.deepabyss;

import com.solrilio.beyondtheabyss.entity.ai.goal.AbstractAnimationGoal;
import com.solrilio.beyondtheabyss.entity.deepabyss.FulgastraEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.SplittedFulgastraEntity;
import com.solrilio.beyondtheabyss.misc.BTADamageSource;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;

public class FulgastraChargeGoal extends AbstractAnimationGoal<SplittedFulgastraEntity>
{
	public FulgastraChargeGoal(SplittedFulgastraEntity mob) 
	{
		super(mob);
	}
	
	@Override
	public void m_8056_() 
	{
		super.m_8056_();
		this.mob.setAnimationState(1);
		this.mob.setCharged(true);
	}
	
	@Override
	public boolean m_8036_() 
	{
		// Besides the base check and state 0, at least one trigger must hold: m_20270_ to m_5448_
		// is at most 6, there is no owner, or f_19797_ has reached 200.
		return super.m_8036_() && this.mob.getAnimationState() == 0 && (this.mob.m_20270_(this.mob.m_5448_()) <= 6.0F || this.mob.getOwner() == null || this.mob.f_19797_ >= 200);
	}
	
	@Override
	public void performSkill() 
	{
		this.mob.setAnimationState(2);
		// Targets every LivingEntity in the bounding box grown by 5. It leaves out the mob itself,
		// anything m_7307_ reports for it, and any FulgastraEntity or SplittedFulgastraEntity.
		List<LivingEntity> list = this.mob.f_19853_.m_6443_(LivingEntity.class, this.mob.m_20191_().m_82400_(5.0D), t -> t != this.mob && !t.m_7307_(this.mob) && !(t instanceof SplittedFulgastraEntity) && !(t instanceof FulgastraEntity));
		list.forEach(t -> t.m_6469_(BTADamageSource.causeElectronicDamage(this.mob.f_19853_.m_9598_(), this.mob), 5.0F));
	}
	
	@Override
	public void m_8041_() 
	{
		super.m_8041_();
		this.mob.setAnimationState(3);
		this.mob.setAnimationTick(Integer.MAX_VALUE);
		this.mob.setCharged(false);
		if(this.mob.getOwner() == null)
		{
			this.mob.m_6074_();
		}
	}
	
	@Override
	public int getSkillUsingTime() 
	{
		return 50;
	}
	
	@Override
	public int getSkillWarmupTime() 
	{
		return 20;
	}
	
	@Override
	public int getSkillUsingInterval() 
	{
		return 50;
	}
}
