// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.util.LandRandomPos: a random dry position with ground below, near a mob.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class LandRandomPos
{
	@Nullable
	public static Vec3 m_148488_(PathfinderMob pMob, int pRadius, int pYRange)
	{
		return RandomPos.find(pMob, pRadius, pYRange, 0, 0.0D, 0.0D, -1.0D, pos -> RandomPos.isStandable(pMob.f_19853_, pos));
	}
}
