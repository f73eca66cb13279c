// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.goal.Goal: one behaviour a goal selector starts, ticks and stops.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal
{
	private final EnumSet<Goal.Flag> flags = EnumSet.noneOf(Goal.Flag.class);

	public abstract boolean m_8036_();

	public boolean m_8045_()
	{
		return this.m_8036_();
	}

	public void m_8056_()
	{
	}

	public void m_8041_()
	{
	}

	public boolean m_183429_()
	{
		return false;
	}

	public void m_8037_()
	{
	}

	public void m_7021_(EnumSet<Goal.Flag> pFlags)
	{
		this.flags.clear();
		this.flags.addAll(pFlags);
	}

	public EnumSet<Goal.Flag> m_7684_()
	{
		return this.flags;
	}

	public static enum Flag
	{
		MOVE,
		LOOK,
		JUMP,
		TARGET;
	}
}
