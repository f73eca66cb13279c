/*
 * Drives the slasher head's charge, which only runs while the other head is not dormant. Start
 * sets animation state 7 and points the other head's goal field at the blaster beam goal.
 * performSkill stops the head's looking, switches to state 8 and stores a point 100 blocks along
 * its view direction. Each tick then pushes the head toward that point, striking a target within 4
 * blocks. Stop resets the state and the point.
 */
package com.solrilio.beyondtheabyss.entity.ai.goal.deepabyss;

import com.solrilio.beyondtheabyss.entity.deepabyss.SiamserpentHeadEntity;
import com.solrilio.beyondtheabyss.util.BTAUtil;

import net.minecraft.world.phys.Vec3;

public class SiamserpentSlasherChargeGoal extends AbstractSiamserpentSkillGoal
{
	public SiamserpentSlasherChargeGoal(SiamserpentHeadEntity mob)
	{
		super(mob);
	}
	
	@Override
	public void m_8056_()
	{
		super.m_8056_();
		this.mob.setAnimationState(7);
		if(this.mob.getHead() != null)
		{
			// Sets the partner head's goal field to the beam goal class, so the charge is tied to
			// the other head's beam.
			this.mob.getHead().goal = SiamserpentBlasterBeamGoal.class;		
		}
	}
	
	@Override
	public boolean m_8036_()
	{
		return super.m_8036_() && this.mob.getHeadType() == SiamserpentHeadEntity.HeadType.SLASHER && !this.isOtherHeadDormant();
	}
	
	@Override
	public void performSkill()
	{
		// A stop-look tick of Integer.MAX_VALUE keeps the head from turning during the charge.
		this.mob.setStopLookTick(Integer.MAX_VALUE);
		this.mob.setAnimationState(8);
		this.mob.setLastLookPos(BTAUtil.getLookPos(this.mob.m_20155_(), this.mob.m_20182_(), 0, 0, 100));
	}
	
	@Override
	public void m_8037_()
	{
		super.m_8037_();
		// Vec3.ZERO means no charge point is set, because stop resets to it; until performSkill
		// runs, tick only moves the base skill along.
		if(!this.mob.getLastLookPos().equals(Vec3.f_82478_))
		{
			this.mob.m_20256_(BTAUtil.getVelocityTowards(this.mob.m_20182_(), this.mob.getLastLookPos(), 1.5F));
			// The attack is tried on every tick that the target is in range, not once per charge.
			if(this.mob.m_5448_() != null && BTAUtil.isWithinMeleeAttackRange(mob, mob.m_5448_(), 4.0F))
			{
				this.mob.m_7327_(this.mob.m_5448_());
			}
			if(this.mob.getLastLookPos().m_82546_(this.mob.m_20182_()).m_82553_() <= 1.5F)
			{
				// Within 1.5 blocks of the point, the animation tick is set to 0.
				this.mob.setAnimationTick(0);
			}
		}
	}
	
	@Override
	public void m_8041_()
	{
		super.m_8041_();
		this.mob.setAnimationState(0);
		this.mob.setLastLookPos(Vec3.f_82478_);
	}
	
	@Override
	public int getSkillUsingTime()
	{
		return 100;
	}
	
	@Override
	public int getSkillWarmupTime()
	{
		return 45;
	}
	
	@Override
	public int getSkillUsingInterval()
	{
		return 50;
	}
}
