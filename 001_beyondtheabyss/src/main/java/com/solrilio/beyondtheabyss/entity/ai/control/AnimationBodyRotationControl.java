package com.solrilio.beyondtheabyss.entity.ai.control;

import com.solrilio.beyondtheabyss.entity.IAnimatable;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.BodyRotationControl;

/**
 * Keeps the body where it is while the mob can't look, so a skill's pose isn't turned away.
 */
public class AnimationBodyRotationControl<T extends Mob & IAnimatable> extends BodyRotationControl
{
	protected final T mob;
	
	public AnimationBodyRotationControl(T pMob)
	{
		super(pMob);
		this.mob = pMob;
	}
	
	@Override
	public void m_8121_()
	{
		// While canLook is false the whole update is skipped, so the body keeps the angle it had.
		if(this.mob.canLook())
		{
			super.m_8121_();
		}
	}
}
