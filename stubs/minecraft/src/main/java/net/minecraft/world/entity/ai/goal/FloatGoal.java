// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.goal.FloatGoal: keeps a mob swimming up in water and lava.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal
{
	private final Mob mob;

	public FloatGoal(Mob pMob)
	{
		this.mob = pMob;
		this.m_7021_(EnumSet.of(Goal.Flag.JUMP));
	}

	@Override
	public boolean m_8036_()
	{
		// Minecraft also needs the water deep enough here.
		return this.mob.m_20069_() || this.mob.m_20077_();
	}

	@Override
	public void m_8037_()
	{
		this.mob.m_6862_(this.mob.m_217043_().m_188501_() < 0.8F);
	}

	@Override
	public void m_8041_()
	{
		this.mob.m_6862_(false);
	}
}
