// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.control.LookControl: turns the mob's head and pitch toward a point.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl
{
	protected final Mob f_24937_;
	protected float f_24938_;
	protected float f_24939_;
	protected int f_186068_;
	protected double f_24941_;
	protected double f_24942_;
	protected double f_24943_;

	public LookControl(Mob pMob)
	{
		this.f_24937_ = pMob;
	}

	public void m_24946_(double pX, double pY, double pZ)
	{
		this.m_24950_(pX, pY, pZ, 10.0F, 40.0F);
	}

	public void m_24960_(Entity pEntity, float pDeltaYaw, float pDeltaPitch)
	{
		this.m_24950_(pEntity.m_20185_(), pEntity.m_20188_(), pEntity.m_20189_(), pDeltaYaw, pDeltaPitch);
	}

	public void m_24950_(double pX, double pY, double pZ, float pDeltaYaw, float pDeltaPitch)
	{
		this.f_24941_ = pX;
		this.f_24942_ = pY;
		this.f_24943_ = pZ;
		this.f_24938_ = pDeltaYaw;
		this.f_24939_ = pDeltaPitch;
		this.f_186068_ = 2;
	}

	// For two ticks after a setLookAt the head turns toward the point; otherwise it turns back to the body and levels out.
	public void m_8128_()
	{
		if(this.f_186068_ > 0)
		{
			this.f_186068_--;
			double dx = this.f_24941_ - this.f_24937_.m_20185_();
			double dy = this.f_24942_ - this.f_24937_.m_20188_();
			double dz = this.f_24943_ - this.f_24937_.m_20189_();
			float yaw = (float)(Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
			float pitch = (float)(-(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * (180D / Math.PI)));
			this.f_24937_.m_5616_(this.m_24956_(this.f_24937_.m_6080_(), yaw, this.f_24938_));
			this.f_24937_.m_146926_(this.m_24956_(this.f_24937_.m_146909_(), pitch, this.f_24939_));
		}
		else
		{
			this.f_24937_.m_5616_(this.m_24956_(this.f_24937_.m_6080_(), this.f_24937_.f_20883_, 10.0F));
			// Minecraft snaps pitch to 0 at the start of each tick instead of easing it by 10
			// degrees, and while a path runs it also keeps the head within 75 degrees of the body;
			// this stub does neither.
			this.f_24937_.m_146926_(this.m_24956_(this.f_24937_.m_146909_(), 0.0F, 10.0F));
		}
	}

	protected float m_24956_(float pFrom, float pTo, float pMaxDelta)
	{
		float delta = wrapDegrees(pTo - pFrom);
		return pFrom + Math.max(-pMaxDelta, Math.min(pMaxDelta, delta));
	}

	static float wrapDegrees(float pDegrees)
	{
		float wrapped = pDegrees % 360.0F;
		if(wrapped >= 180.0F)
		{
			wrapped -= 360.0F;
		}
		if(wrapped < -180.0F)
		{
			wrapped += 360.0F;
		}
		return wrapped;
	}
}
