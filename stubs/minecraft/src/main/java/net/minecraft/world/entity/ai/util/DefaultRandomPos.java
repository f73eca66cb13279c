// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.util.DefaultRandomPos: a random free position near a mob, in water or with ground below.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos
{
	@Nullable
	public static Vec3 m_148403_(PathfinderMob pMob, int pRadius, int pVerticalDistance)
	{
		return RandomPos.find(pMob, pRadius, pVerticalDistance, 0, 0.0D, 0.0D, -1.0D, pos -> RandomPos.isFree(pMob.f_19853_, pos) && (RandomPos.isWater(pMob.f_19853_, pos) || !RandomPos.isFree(pMob.f_19853_, pos.m_7495_())));
	}
}
