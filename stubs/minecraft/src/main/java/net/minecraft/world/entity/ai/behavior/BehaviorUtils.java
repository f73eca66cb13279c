// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.behavior.BehaviorUtils: position helpers for mob behaviours.
package net.minecraft.world.entity.ai.behavior;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.RandomPos;
import net.minecraft.world.phys.Vec3;

public class BehaviorUtils
{
	// A random water position within pRadius blocks sideways and pVerticalDistance up or down.
	@Nullable
	public static Vec3 m_147444_(PathfinderMob pMob, int pRadius, int pVerticalDistance)
	{
		return RandomPos.find(pMob, pRadius, pVerticalDistance, 0, 0.0D, 0.0D, -1.0D, pos -> RandomPos.isWater(pMob.f_19853_, pos));
	}
}
