/*
 * Lets a FulgastraEntity spend its own health to throw SplittedFulgastraEntity fragments forward.
 * The skill starts only when m_21223_ is above 10 and m_5448_ is within 14 by m_20270_. m_8056_
 * turns charged on and faces the target. performSkill marks the mob split, spawns the fragments
 * and takes 5 health for each one. m_8041_ turns charged off.
 */
package com.solrilio.beyondtheabyss.entity.ai.goal.deepabyss;

import com.solrilio.beyondtheabyss.entity.BTAEntities;
import com.solrilio.beyondtheabyss.entity.ai.goal.AbstractAnimationGoal;
import com.solrilio.beyondtheabyss.entity.deepabyss.FulgastraEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.SplittedFulgastraEntity;
import com.solrilio.beyondtheabyss.util.BTAUtil;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class FulgastraSplitGoal extends AbstractAnimationGoal<FulgastraEntity>
{
	public FulgastraSplitGoal(FulgastraEntity mob) 
	{
		super(mob);
	}
	
	@Override
	public void m_8056_() 
	{
		super.m_8056_();
		this.mob.setCharged(true);
		this.mob.lookAtTarget();
	}
	
	@Override
	public boolean m_8036_() 
	{
		return super.m_8036_() && this.mob.m_21223_() > 10.0F && this.mob.m_20270_(this.mob.m_5448_()) <= 14.0F;
	}
	
	@Override
	public void performSkill() 
	{
		this.mob.setSplit(true);
		
    	int count = this.mob.m_217043_().m_216339_(8, 10);
    	// Because the test is >=, an exact match also reduces the count; with 45 health and a roll
    	// of 9, count becomes floor(35 / 5) = 7, leaving 10 health.
    	if(count * 5 >= this.mob.m_21223_())
    	{
    		// keep at least 10 health; never a negative count
    		count = Math.max(0, Mth.m_14143_((this.mob.m_21223_() - 10.0F) / 5.0F));
    	}
    	
    	for(int i = 0; i < count; i++)
    	{
    		Vec2 rotation = new Vec2(this.mob.m_146909_(), this.mob.m_6080_());
        	// The rotation does not change inside the loop, so every fragment starts at the same
        	// lookPos, 2.0 out with zero offsets. Each endPos uses fresh m_188583_ offsets scaled
        	// by 0.5 at 4.0, so each fragment flies at 1.5 toward its own point.
        	Vec3 lookPos = BTAUtil.getLookPos(rotation, this.mob.m_146892_(), 0.0D, 0.0D, 2.0D);
        	Vec3 endPos = BTAUtil.getLookPos(rotation, this.mob.m_146892_(), this.mob.m_217043_().m_188583_() * 0.5D, this.mob.m_217043_().m_188583_() * 0.5D, 4.0D);
        	
        	SplittedFulgastraEntity splitted = new SplittedFulgastraEntity(BTAEntities.SPLITTED_FULGASTRA.get(), this.mob.f_19853_);
        	splitted.setOwner(this.mob);
        	splitted.m_146884_(lookPos);
        	splitted.m_20256_(BTAUtil.getVelocityTowards(splitted.m_20182_(), endPos, 1.5F));
        	this.mob.f_19853_.m_7967_(splitted);
    	}
    	// Health is cut once after the loop. With a count of 0, nothing spawns and health stays
    	// the same, but setSplit(true) has already run.
    	this.mob.m_21153_(this.mob.m_21223_() - count * 5);
	}
	
	@Override
	public void m_8041_() 
	{
		super.m_8041_();
		this.mob.setCharged(false);
	}
	
	@Override
	public int getSkillUsingTime() 
	{
		return 20;
	}
	
	@Override
	public int getSkillUsingInterval() 
	{
		return 100;
	}
}
