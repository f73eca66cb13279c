package com.solrilio.beyondtheabyss.entity.ai.control;

import com.solrilio.beyondtheabyss.entity.IAnimatable;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.MoveControl;

/**
 * Ground move control that holds the mob still while its stop-move tick runs.
 */
public class AnimationMoveControl<T extends Mob & IAnimatable> extends MoveControl
{
	protected final T mob;
	
	public AnimationMoveControl(T pMob)
	{
		super(pMob);
		this.mob = pMob;
	}
	
	@Override
	public void m_8126_()
	{
		if(!this.mob.canMove())
		{
			// Dropping back to WAIT also discards the wanted move, so movement resumes only once a
			// new one is set.
			this.f_24981_ = MoveControl.Operation.WAIT;
			this.mob.m_7910_(0.0F);
			return;
		}
		super.m_8126_();
	}
}
