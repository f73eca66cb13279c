// Stand-in for Minecraft 1.20.1's net.minecraft.world.InteractionResultHolder: an outcome together with a value.
package net.minecraft.world;

public class InteractionResultHolder<T>
{
	private final InteractionResult result;
	private final T object;

	public InteractionResultHolder(InteractionResult result, T object)
	{
		this.result = result;
		this.object = object;
	}

	public static <T> InteractionResultHolder<T> m_19098_(T object)
	{
		return new InteractionResultHolder<>(InteractionResult.PASS, object);
	}

	public static <T> InteractionResultHolder<T> m_19096_(T object)
	{
		return new InteractionResultHolder<>(InteractionResult.CONSUME, object);
	}
}
