// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.goal.LookAtPlayerGoal: now and then looks at the mob's target or the nearest entity of a class in range for 40-80 ticks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal
{
	private final Mob mob;
	private final Class<? extends LivingEntity> lookAtType;
	private final float lookDistance;
	private final float probability;
	@Nullable
	private Entity lookAt;
	private int lookTime;

	public LookAtPlayerGoal(Mob pMob, Class<? extends LivingEntity> pLookAtType, float pLookDistance)
	{
		this(pMob, pLookAtType, pLookDistance, 0.02F);
	}

	public LookAtPlayerGoal(Mob pMob, Class<? extends LivingEntity> pLookAtType, float pLookDistance, float pProbability)
	{
		this.mob = pMob;
		this.lookAtType = pLookAtType;
		this.lookDistance = pLookDistance;
		this.probability = pProbability;
		this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
	}

	@Override
	public boolean m_8036_()
	{
		if(this.mob.m_217043_().m_188501_() >= this.probability)
		{
			return false;
		}
		this.lookAt = this.mob.m_5448_();
		double best = Double.MAX_VALUE;
		// This search skips only the mob itself; Minecraft's goal also tests each candidate
		// against targeting conditions, with the look distance as range.
		for(LivingEntity entity : this.lookAt != null ? List.<LivingEntity>of() : this.mob.f_19853_.m_6443_(this.lookAtType, this.mob.m_20191_().m_82377_(this.lookDistance, 3.0D, this.lookDistance), e -> e != this.mob))
		{
			if(entity.m_20280_(this.mob) < best)
			{
				best = entity.m_20280_(this.mob);
				this.lookAt = entity;
			}
		}
		return this.lookAt != null;
	}

	@Override
	public boolean m_8045_()
	{
		return this.lookAt.m_6084_() && this.mob.m_20280_(this.lookAt) <= this.lookDistance * this.lookDistance && this.lookTime > 0;
	}

	@Override
	public void m_8056_()
	{
		this.lookTime = 40 + this.mob.m_217043_().m_188503_(40);
	}

	@Override
	public void m_8037_()
	{
		this.mob.m_21563_().m_24946_(this.lookAt.m_20185_(), this.lookAt.m_20188_(), this.lookAt.m_20189_());
		this.lookTime--;
	}
}
