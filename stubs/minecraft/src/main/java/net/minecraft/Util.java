// Stand-in for Minecraft 1.20.1's net.minecraft.Util: general helpers.
package net.minecraft;

import java.util.List;
import net.minecraft.util.RandomSource;

public class Util
{
	public static <T> T m_214621_(List<T> list, RandomSource random)
	{
		return list.get(random.m_188503_(list.size()));
	}
}
