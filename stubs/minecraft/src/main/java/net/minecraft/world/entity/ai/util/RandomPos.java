// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.util.RandomPos: tries random block positions around a mob until one passes a test.
package net.minecraft.world.entity.ai.util;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;

public class RandomPos
{
	// Up to 10 tries within pHorizontal blocks sideways and pVertical up or down (+ pYOffset); with pAngle >= 0 only within pAngle / 2 of the direction (pDirX, pDirZ).
	@Nullable
	public static Vec3 find(PathfinderMob pMob, int pHorizontal, int pVertical, int pYOffset, double pDirX, double pDirZ, double pAngle, Predicate<BlockPos> pTest)
	{
		RandomSource random = pMob.m_217043_();
		for(int i = 0; i < 10; i++)
		{
			int dx;
			int dz;
			if(pAngle >= 0.0D)
			{
				double yaw = Math.atan2(pDirZ, pDirX) + (random.m_188500_() * 2.0D - 1.0D) * pAngle / 2.0D;
				double dist = random.m_188500_() * pHorizontal;
				dx = (int)Math.round(Math.cos(yaw) * dist);
				dz = (int)Math.round(Math.sin(yaw) * dist);
			}
			else
			{
				dx = random.m_188503_(2 * pHorizontal + 1) - pHorizontal;
				dz = random.m_188503_(2 * pHorizontal + 1) - pHorizontal;
			}
			int dy = random.m_188503_(2 * pVertical + 1) - pVertical + pYOffset;
			BlockPos pos = new BlockPos((int)Math.floor(pMob.m_20185_()) + dx, (int)Math.floor(pMob.m_20186_()) + dy, (int)Math.floor(pMob.m_20189_()) + dz);
			if(pTest.test(pos))
			{
				return new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
			}
		}
		return null;
	}

	public static boolean isFree(Level pLevel, BlockPos pPos)
	{
		return pLevel.m_8055_(pPos).m_60812_(pLevel, pPos).m_83299_().isEmpty();
	}

	public static boolean isWater(Level pLevel, BlockPos pPos)
	{
		return pLevel.m_6425_(pPos).m_76152_() == Fluids.f_76193_;
	}

	static boolean isStandable(Level pLevel, BlockPos pPos)
	{
		return isFree(pLevel, pPos) && !isWater(pLevel, pPos) && !isFree(pLevel, pPos.m_7495_());
	}
}
