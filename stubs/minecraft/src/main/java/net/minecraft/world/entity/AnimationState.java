// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.AnimationState: start time and accumulated milliseconds of one animation.
package net.minecraft.world.entity;

public class AnimationState
{
	private long lastTime = Long.MAX_VALUE;
	private long accumulatedTime;

	public void m_216977_(int pTickCount)
	{
		this.lastTime = pTickCount * 1000L / 20L;
		this.accumulatedTime = 0L;
	}

	public void m_216982_(int pTickCount)
	{
		if(!this.m_216984_())
		{
			this.m_216977_(pTickCount);
		}
	}

	public void m_246184_(boolean pCondition, int pTickCount)
	{
		if(pCondition)
		{
			this.m_216982_(pTickCount);
		}
		else
		{
			this.m_216973_();
		}
	}

	public void m_216973_()
	{
		this.lastTime = Long.MAX_VALUE;
	}

	public boolean m_216984_()
	{
		return this.lastTime != Long.MAX_VALUE;
	}

	// Adds the time since the last update, scaled by pSpeed, while started.
	public void m_216974_(float pAgeInTicks, float pSpeed)
	{
		if(this.m_216984_())
		{
			long now = (long)Math.floor(pAgeInTicks * 1000.0F / 20.0F);
			this.accumulatedTime += (long)((now - this.lastTime) * pSpeed);
			this.lastTime = now;
		}
	}

	public long m_216981_()
	{
		return this.accumulatedTime;
	}
}
