// Stand-in for Minecraft 1.20.1's net.minecraft.util.Mth: small math helpers.
package net.minecraft.util;

public class Mth
{
	public static int m_14143_(float value)
	{
		return (int) Math.floor(value);
	}

	public static int m_14107_(double value)
	{
		return (int) Math.floor(value);
	}

	public static float m_14179_(float delta, float start, float end)
	{
		return start + delta * (end - start);
	}
}
