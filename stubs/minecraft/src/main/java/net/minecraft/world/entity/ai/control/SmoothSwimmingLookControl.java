// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl: a look control whose head stays within a yaw range of the body.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class SmoothSwimmingLookControl extends LookControl
{
	private final int maxYRotFromCenter;

	public SmoothSwimmingLookControl(Mob pMob, int pMaxYRotFromCenter)
	{
		super(pMob);
		this.maxYRotFromCenter = pMaxYRotFromCenter;
	}

	@Override
	public void m_8128_()
	{
		// While idle with a path ahead, the swimmer keeps its pitch; the head still turns back to the body.
		if(this.f_186068_ > 0 || this.f_24937_.m_21573_().m_26571_())
		{
			super.m_8128_();
		}
		else
		{
			this.f_24937_.m_5616_(this.m_24956_(this.f_24937_.m_6080_(), this.f_24937_.f_20883_, 10.0F));
		}
		float fromBody = wrapDegrees(this.f_24937_.m_6080_() - this.f_24937_.f_20883_);
		if(Math.abs(fromBody) > this.maxYRotFromCenter)
		{
			this.f_24937_.f_20883_ += fromBody - Math.copySign(this.maxYRotFromCenter, fromBody);
		}
	}
}
