package com.solrilio.beyondtheabyss.entity.ai.control;

import com.solrilio.beyondtheabyss.entity.IAnimatable;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;

/**
 * Swims straight at the wanted position in three dimensions: turns at most 10 degrees of yaw a
 * tick (body and head with it), pitches toward the point and splits the speed into forward and
 * vertical input. The thrust is a tenth of the speed, since water keeps most of the motion from
 * tick to tick; out of water the mob only creeps. Holds still while the mob can't move.
 */
public class AnimationSwimmingMoveControl<T extends Mob & IAnimatable> extends MoveControl
{
	protected final T mob;
	
	public AnimationSwimmingMoveControl(T pMob)
	{
		super(pMob);
		this.mob = pMob;
	}
	
	@Override
	public void m_8126_()
	{
		if(this.f_24981_ == MoveControl.Operation.MOVE_TO && this.mob.canMove() && !this.mob.m_21573_().m_26571_())
		{
			double dx = this.f_24975_ - this.mob.m_20185_();
			double dy = this.f_24976_ - this.mob.m_20186_();
			double dz = this.f_24977_ - this.mob.m_20189_();
			if(dx * dx + dy * dy + dz * dz < 2.5E-7D)
			{
				this.mob.m_21564_(0.0F);
				return;
			}
			float yaw = (float)(Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
			this.mob.m_146922_(this.m_24991_(this.mob.m_146908_(), yaw, 10.0F));
			// Body and head take the new yaw at once, so the swimmer always faces the way it goes.
			this.mob.f_20883_ = this.mob.m_146908_();
			this.mob.f_20885_ = this.mob.m_146908_();
			float speed = (float)(this.f_24978_ * this.mob.m_21133_(Attributes.f_22279_));
			this.mob.m_7910_(speed * 0.1F);
			if(this.mob.m_20069_())
			{
				float pitch = (float)(-(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * (180D / Math.PI)));
				// Clamped to 85 degrees, so a point straight above or below never pitches the mob
				// fully vertical.
				pitch = Math.max(-85.0F, Math.min(85.0F, pitch));
				this.mob.m_146926_(this.m_24991_(this.mob.m_146909_(), pitch, 5.0F));
				// Split by the pitch actually reached, not the wanted one: at 30 degrees up,
				// forward gets cos 30, about 0.87, and vertical sin 30 = 0.5 of the speed.
				double pitchRad = this.mob.m_146909_() * (Math.PI / 180D);
				this.mob.m_21564_((float)Math.cos(pitchRad) * speed);
				this.mob.m_21567_((float)-Math.sin(pitchRad) * speed);
			}
		}
		else
		{
			this.mob.m_7910_(0.0F);
			this.mob.m_21567_(0.0F);
		}
	}
}
