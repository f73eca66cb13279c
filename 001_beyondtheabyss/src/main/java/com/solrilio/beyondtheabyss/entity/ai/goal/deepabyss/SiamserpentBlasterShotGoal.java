package com.solrilio.beyondtheabyss.entity.ai.goal.deepabyss;

import com.solrilio.beyondtheabyss.entity.deepabyss.SiamserpentHeadEntity;
import com.solrilio.beyondtheabyss.entity.projectile.EnergyBallEntity;
import com.solrilio.beyondtheabyss.util.BTAUtil;

import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class SiamserpentBlasterShotGoal extends AbstractSiamserpentSkillGoal
{
	public SiamserpentBlasterShotGoal(SiamserpentHeadEntity mob)
	{
		super(mob);
	}
	
	@Override
	public void m_8056_()
	{
		super.m_8056_();
		this.mob.setAnimationState(6);
	}
	
	@Override
	public boolean m_8036_()
	{
		// Requires the base checks, the blaster head type and a dormant partner head.
		return super.m_8036_() && this.mob.getHeadType() == SiamserpentHeadEntity.HeadType.BLASTER && this.isOtherHeadDormant();
	}
	
	@Override
	public void performSkill()
	{
		EnergyBallEntity ball = new EnergyBallEntity(this.mob.f_19853_, this.mob);
		// The spawn point is offset from the eye position along the head's pitch and yaw.
		Vec3 startPos = BTAUtil.getLookPos(new Vec2(this.mob.m_146909_(), this.mob.m_6080_()), this.mob.m_146892_(), 0, -0.25F, 0.5F);
		ball.m_146884_(startPos);
		// The launch uses the mob's pitch and yaw, zero roll, velocity 1 and inaccuracy 1.
		ball.m_37251_(this.mob, this.mob.m_146909_(), this.mob.m_6080_(), 0, 1, 1);
		this.mob.f_19853_.m_7967_(ball);
		this.skillWarmupDelay = 3;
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
		return 35;
	}
	
	@Override
	public int getSkillWarmupTime()
	{
		return 10;
	}
	
	@Override
	public int getSkillUsingInterval()
	{
		return 100;
	}
}
