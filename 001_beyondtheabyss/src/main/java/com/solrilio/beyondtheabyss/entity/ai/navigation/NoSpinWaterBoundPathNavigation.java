package com.solrilio.beyondtheabyss.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Swimming navigation that is done as soon as the target lies within the mob's own half width
 * in any direction, so a big swimmer doesn't circle a point it can't reach the centre of.
 */
public class NoSpinWaterBoundPathNavigation extends WaterBoundPathNavigation
{
	public NoSpinWaterBoundPathNavigation(Mob pMob, Level pLevel)
	{
		super(pMob, pLevel);
	}
	
	@Override
	public void m_7638_()
	{
		BlockPos target = this.m_26567_();
		double reach = Math.max(0.5D, this.f_26494_.m_20205_() / 2.0D);
		// Full 3D distance, unlike the ground version; with half the width and a 0.5 floor, a
		// 2-wide mob stops within 1 block.
		if(target != null && Vec3.m_82539_(target).m_82557_(this.f_26494_.m_20182_()) < reach * reach)
		{
			this.m_26573_();
			return;
		}
		super.m_7638_();
	}
}
