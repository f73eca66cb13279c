package com.solrilio.beyondtheabyss.entity.ai.control;

import com.solrilio.beyondtheabyss.entity.IAnimatable;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;

/**
 * Look control for flyers: like a swimmer's, the head turns freely but drags the body along once
 * it is more than maxYRotFromCenter degrees away from it. An animatable mob keeps its head still
 * while it can't look.
 */
public class FlyingLookControl extends SmoothSwimmingLookControl
{
	public FlyingLookControl(Mob pMob, int pMaxYRotFromCenter)
	{
		super(pMob, pMaxYRotFromCenter);
	}
	
	@Override
	public void m_8128_()
	{
		// A mob that isn't IAnimatable always gets the normal update; only an animatable one that
		// can't look is skipped.
		if(!(this.f_24937_ instanceof IAnimatable animatable) || animatable.canLook())
		{
			super.m_8128_();
		}
	}
}
