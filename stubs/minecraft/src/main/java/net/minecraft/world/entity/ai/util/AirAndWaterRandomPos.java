// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.util.AirAndWaterRandomPos: a random free (air or water) position ahead of a mob.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class AirAndWaterRandomPos
{
	@Nullable
	public static Vec3 m_148357_(PathfinderMob pMob, int pMaxDistance, int pYRange, int pY, double pX, double pZ, double pAmplifier)
	{
		return RandomPos.find(pMob, pMaxDistance, pYRange, pY, pX, pZ, pAmplifier, pos -> RandomPos.isFree(pMob.f_19853_, pos));
	}
}
