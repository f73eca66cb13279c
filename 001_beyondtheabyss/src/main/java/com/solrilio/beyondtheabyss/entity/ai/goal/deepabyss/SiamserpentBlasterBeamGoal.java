/*
 * Runs only on a blaster head, which shows animation state 5 while the skill plays and returns to
 * 0 when it stops; the base goal's warm-up countdown triggers each hit, and performSkill restarts
 * that countdown.
 */
package com.solrilio.beyondtheabyss.entity.ai.goal.deepabyss;

import com.solrilio.beyondtheabyss.entity.deepabyss.SiamserpentHeadEntity;
import com.solrilio.beyondtheabyss.misc.BTADamageSource;
import com.solrilio.beyondtheabyss.util.BTAUtil;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

/**
 * The blaster head's beam, queued by the slasher charge: after the warm-up it burns every living
 * thing on a 24-block line along the head's view, again every 5 ticks until the using time ends.
 */
public class SiamserpentBlasterBeamGoal extends AbstractSiamserpentSkillGoal
{
	public SiamserpentBlasterBeamGoal(SiamserpentHeadEntity mob)
	{
		super(mob);
	}
	
	@Override
	public void m_8056_()
	{
		super.m_8056_();
		this.mob.setAnimationState(5);
	}
	
	@Override
	public boolean m_8036_()
	{
		return super.m_8036_() && this.mob.getHeadType() == SiamserpentHeadEntity.HeadType.BLASTER;
	}
	
	@Override
	public void performSkill()
	{
		Vec3 start = this.mob.m_146892_();
		Vec3 end = BTAUtil.getLookPos(new Vec2(this.mob.m_146909_(), this.mob.m_6080_()), start, 0, 0, 24.0D);
		// Growing the box by a block gives a rough first filter, so only entities near the line
		// get the exact test below.
		AABB area = new AABB(start.f_82479_, start.f_82480_, start.f_82481_, end.f_82479_, end.f_82480_, end.f_82481_).m_82400_(1.0D);
		// Skips the head itself and its allies, which include every part of the same serpent; any
		// other entity is hit only if the segment from start to end clips its box grown by half a
		// block.
		this.mob.f_19853_.m_6443_(LivingEntity.class, area, t -> t != this.mob && !t.m_7307_(this.mob) && t.m_20191_().m_82400_(0.5D).m_82371_(start, end).isPresent())
		.forEach(t -> t.m_6469_(BTADamageSource.causeElectronicDamage(this.mob.f_19853_.m_9598_(), this.mob), 6.0F));
		// Re-arming the countdown makes the base tick fire again, so hits land 20 ticks after the
		// start and then every 5 ticks.
		this.skillWarmupDelay = 5;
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
		return 60;
	}
	
	@Override
	public int getSkillWarmupTime()
	{
		return 20;
	}
	
	@Override
	public int getSkillUsingInterval()
	{
		return 100;
	}
}
