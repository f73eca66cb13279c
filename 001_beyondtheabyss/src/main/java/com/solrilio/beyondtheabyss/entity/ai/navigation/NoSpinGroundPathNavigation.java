package com.solrilio.beyondtheabyss.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Ground navigation that is done as soon as the target lies under the mob's own box (horizontally,
 * within a block of height), so a wide mob doesn't circle a point it can't step onto.
 */
public class NoSpinGroundPathNavigation extends GroundPathNavigation
{
	public NoSpinGroundPathNavigation(Mob pMob, Level pLevel)
	{
		super(pMob, pLevel);
	}
	
	@Override
	public void m_7638_()
	{
		BlockPos targetPos = this.m_26567_();
		if(targetPos != null)
		{
			Vec3 target = Vec3.m_82539_(targetPos);
			double dx = target.f_82479_ - this.f_26494_.m_20185_();
			double dz = target.f_82481_ - this.f_26494_.m_20189_();
			double reach = Math.max(0.5D, this.f_26494_.m_20205_() / 2.0D);
			// Horizontal distance is checked against half the width (at least 0.5), height within
			// 1 block; a 4-wide mob stops within 2 blocks across at about the same height.
			if(dx * dx + dz * dz < reach * reach && Math.abs(target.f_82480_ - this.f_26494_.m_20186_()) < 1.0D)
			{
				this.m_26573_();
				return;
			}
		}
		super.m_7638_();
	}
}
