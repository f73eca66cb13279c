// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.control.BodyRotationControl: keeps the body turned with the walk and within 75 degrees of the head.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class BodyRotationControl
{
	protected final Mob f_24875_;

	public BodyRotationControl(Mob pMob)
	{
		this.f_24875_ = pMob;
	}

	public void m_8121_()
	{
		double dx = this.f_24875_.m_20185_() - this.f_24875_.f_19790_;
		double dz = this.f_24875_.m_20189_() - this.f_24875_.f_19792_;
		if(dx * dx + dz * dz > 2.5E-7D)
		{
			// Minecraft would also clamp the walking head.
			this.f_24875_.f_20883_ = this.f_24875_.m_146908_();
		}
		else
		{
			float fromHead = LookControl.wrapDegrees(this.f_24875_.f_20883_ - this.f_24875_.m_6080_());
			this.f_24875_.f_20883_ = this.f_24875_.m_6080_() + Math.max(-75.0F, Math.min(75.0F, fromHead));
		}
	}
}
