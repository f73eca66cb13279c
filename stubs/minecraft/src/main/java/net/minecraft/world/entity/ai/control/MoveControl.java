// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.control.MoveControl: turns a wanted position into the mob's yaw and forward speed.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl
{
	protected final Mob f_24974_;
	protected double f_24975_;
	protected double f_24976_;
	protected double f_24977_;
	protected double f_24978_;
	protected MoveControl.Operation f_24981_ = MoveControl.Operation.WAIT;

	public MoveControl(Mob pMob)
	{
		this.f_24974_ = pMob;
	}

	public void m_6849_(double pX, double pY, double pZ, double pSpeed)
	{
		this.f_24975_ = pX;
		this.f_24976_ = pY;
		this.f_24977_ = pZ;
		this.f_24978_ = pSpeed;
		this.f_24981_ = MoveControl.Operation.MOVE_TO;
	}

	// Faces the wanted position (at most 90 degrees a tick) and walks at speed modifier x movement speed; jumps for a step up close by.
	public void m_8126_()
	{
		if(this.f_24981_ == MoveControl.Operation.MOVE_TO)
		{
			this.f_24981_ = MoveControl.Operation.WAIT;
			double dx = this.f_24975_ - this.f_24974_.m_20185_();
			double dy = this.f_24976_ - this.f_24974_.m_20186_();
			double dz = this.f_24977_ - this.f_24974_.m_20189_();
			if(dx * dx + dy * dy + dz * dz < 2.5E-7D)
			{
				this.f_24974_.m_21564_(0.0F);
				return;
			}
			float yaw = (float)(Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
			this.f_24974_.m_146922_(this.m_24991_(this.f_24974_.m_146908_(), yaw, 90.0F));
			this.f_24974_.m_7910_((float)(this.f_24978_ * this.f_24974_.m_21133_(Attributes.f_22279_)));
			// Minecraft jumps only when dy is over the mob's step height and the flat distance is
			// under its width (at least 1).
			if(dy > 0.5D && dx * dx + dz * dz < 1.0D)
			{
				this.f_24974_.m_6862_(true);
				this.f_24981_ = MoveControl.Operation.JUMPING;
			}
		}
		else if(this.f_24981_ == MoveControl.Operation.JUMPING)
		{
			this.f_24974_.m_7910_((float)(this.f_24978_ * this.f_24974_.m_21133_(Attributes.f_22279_)));
			if(this.f_24974_.m_20096_())
			{
				this.f_24974_.m_6862_(false);
				this.f_24981_ = MoveControl.Operation.WAIT;
			}
		}
		else
		{
			this.f_24974_.m_21564_(0.0F);
		}
	}

	// pFrom turned toward pTo by at most pMax degrees.
	protected float m_24991_(float pFrom, float pTo, float pMax)
	{
		float delta = LookControl.wrapDegrees(pTo - pFrom);
		return pFrom + Math.max(-pMax, Math.min(pMax, delta));
	}

	public static enum Operation
	{
		WAIT,
		MOVE_TO,
		JUMPING;
	}
}
