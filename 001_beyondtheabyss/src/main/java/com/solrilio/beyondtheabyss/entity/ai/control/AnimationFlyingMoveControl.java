package com.solrilio.beyondtheabyss.entity.ai.control;

import com.solrilio.beyondtheabyss.entity.IAnimatable;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;

/**
 * Flies straight at the wanted position: turns toward it (90 degrees a tick at most), pitches
 * toward it and climbs or sinks at the speed it moves. Holds still while the mob can't move.
 */
public class AnimationFlyingMoveControl<T extends Mob & IAnimatable> extends MoveControl
{
	protected final T mob;
	
	public AnimationFlyingMoveControl(T pMob)
	{
		super(pMob);
		this.mob = pMob;
	}
	
	@Override
	public void m_8126_()
	{
		if(this.f_24981_ == MoveControl.Operation.MOVE_TO && this.mob.canMove())
		{
			// Reset to WAIT every tick, so the mob keeps flying only while a new wanted position
			// keeps being set.
			this.f_24981_ = MoveControl.Operation.WAIT;
			double dx = this.f_24975_ - this.mob.m_20185_();
			double dy = this.f_24976_ - this.mob.m_20186_();
			double dz = this.f_24977_ - this.mob.m_20189_();
			// Within 0.0005 blocks (0.0005 squared is 2.5E-7) the point counts as reached and all
			// input is cleared.
			if(dx * dx + dy * dy + dz * dz < 2.5E-7D)
			{
				this.mob.m_21567_(0.0F);
				this.mob.m_21564_(0.0F);
				return;
			}
			// The 90 degree offset turns the atan2 angle, measured from the x axis, into the mob's
			// yaw.
			float yaw = (float)(Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
			this.mob.m_146922_(this.m_24991_(this.mob.m_146908_(), yaw, 90.0F));
			// The travel code multiplies this by the flying speed attribute while airborne.
			float speed = (float)(this.f_24978_ * this.mob.m_21133_(Attributes.f_22279_));
			this.mob.m_7910_(speed);
			double horizontal = Math.sqrt(dx * dx + dz * dz);
			if(Math.abs(dy) > 1.0E-5D || horizontal > 1.0E-5D)
			{
				float pitch = (float)(-(Math.atan2(dy, horizontal) * (180D / Math.PI)));
				this.mob.m_146926_(this.m_24991_(this.mob.m_146909_(), pitch, 20.0F));
				// Vertical input is the full speed, up or down by the sign of dy alone, not scaled
				// by the slope.
				this.mob.m_21567_(dy > 0.0D ? speed : -speed);
			}
		}
		else
		{
			this.mob.m_21567_(0.0F);
			this.mob.m_21564_(0.0F);
		}
	}
}
