// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.goal.WrappedGoal: a goal with its priority and running state in a selector.
package net.minecraft.world.entity.ai.goal;

public class WrappedGoal
{
	private final Goal goal;
	private final int priority;
	private boolean isRunning;

	public WrappedGoal(int pPriority, Goal pGoal)
	{
		this.priority = pPriority;
		this.goal = pGoal;
	}

	// A running goal gives way only to a goal of a smaller priority number.
	public boolean m_26002_(WrappedGoal pOther)
	{
		// Minecraft also requires this goal to be interruptable.
		return pOther.priority < this.priority;
	}

	public void m_8056_()
	{
		if(!this.isRunning)
		{
			this.isRunning = true;
			this.goal.m_8056_();
		}
	}

	public void m_8041_()
	{
		if(this.isRunning)
		{
			this.isRunning = false;
			this.goal.m_8041_();
		}
	}

	public boolean m_7620_()
	{
		return this.isRunning;
	}

	public Goal m_26015_()
	{
		return this.goal;
	}
}
