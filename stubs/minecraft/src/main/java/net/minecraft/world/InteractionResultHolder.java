// Stand-in for Minecraft 1.20.1's net.minecraft.world.InteractionResultHolder: an outcome together with a value (nothing here reads either, so neither is kept).
package net.minecraft.world;

public class InteractionResultHolder<T>
{
	public static <T> InteractionResultHolder<T> m_19098_(T object)
	{
		return new InteractionResultHolder<>();
	}
}
