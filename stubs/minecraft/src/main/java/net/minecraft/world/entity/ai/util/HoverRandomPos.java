// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.util.HoverRandomPos: a random air position ahead of a mob, with ground within a few blocks below.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class HoverRandomPos
{
	// The position is free and not water, and the first solid block below it is more than pMinSwimUp and at most pMaxSwimUp + 1 blocks down.
	@Nullable
	public static Vec3 m_148465_(PathfinderMob pMob, int pRadius, int pYRange, double pX, double pZ, float pAmplifier, int pMaxSwimUp, int pMinSwimUp)
	{
		return RandomPos.find(pMob, pRadius, pYRange, 0, pX, pZ, pAmplifier, pos ->
		{
			if(!RandomPos.isFree(pMob.f_19853_, pos) || RandomPos.isWater(pMob.f_19853_, pos))
			{
				return false;
			}
			for(int down = 1; down <= pMaxSwimUp + 1; down++)
			{
				if(!RandomPos.isFree(pMob.f_19853_, pos.m_5484_(Direction.DOWN, down)))
				{
					return down > pMinSwimUp;
				}
			}
			return false;
		});
	}
}
