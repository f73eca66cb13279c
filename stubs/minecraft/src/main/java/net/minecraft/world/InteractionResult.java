// Stand-in for Minecraft 1.20.1's net.minecraft.world.InteractionResult: the outcome of a use.
package net.minecraft.world;

/**
 * No CONSUME_PARTIAL here, unlike Minecraft 1.20.1.
 */
public enum InteractionResult
{
	SUCCESS,
	CONSUME,
	PASS,
	FAIL;

	public static InteractionResult m_19078_(boolean isClientSide)
	{
		return isClientSide ? SUCCESS : CONSUME;
	}
}
