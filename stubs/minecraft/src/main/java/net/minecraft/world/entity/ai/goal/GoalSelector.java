// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.goal.GoalSelector: each tick stops goals that can't go on, starts usable goals whose flags are free, and ticks the running ones.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class GoalSelector
{
	private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
	private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

	public void m_25352_(int pPriority, Goal pGoal)
	{
		this.availableGoals.add(new WrappedGoal(pPriority, pGoal));
	}

	public void m_25373_()
	{
		for(WrappedGoal goal : this.availableGoals)
		{
			// Stops only goals that can't go on; Minecraft's selector also stops running goals
			// that hold a flag disabled on the selector, and this stub has no way to disable
			// flags.
			if(goal.m_7620_() && !goal.m_26015_().m_8045_())
			{
				goal.m_8041_();
			}
		}
		this.lockedFlags.values().removeIf(goal -> !goal.m_7620_());
		for(WrappedGoal goal : this.availableGoals)
		{
			if(!goal.m_7620_() && this.flagsFree(goal) && goal.m_26015_().m_8036_())
			{
				for(Goal.Flag flag : goal.m_26015_().m_7684_())
				{
					WrappedGoal holder = this.lockedFlags.put(flag, goal);
					if(holder != null)
					{
						holder.m_8041_();
					}
				}
				goal.m_8056_();
			}
		}
		for(WrappedGoal goal : this.availableGoals)
		{
			if(goal.m_7620_())
			{
				goal.m_26015_().m_8037_();
			}
		}
	}

	private boolean flagsFree(WrappedGoal pGoal)
	{
		for(Goal.Flag flag : pGoal.m_26015_().m_7684_())
		{
			WrappedGoal holder = this.lockedFlags.get(flag);
			if(holder != null && holder.m_7620_() && !holder.m_26002_(pGoal))
			{
				return false;
			}
		}
		return true;
	}
}
