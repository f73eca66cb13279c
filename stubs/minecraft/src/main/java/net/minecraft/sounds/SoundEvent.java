// Stand-in for Minecraft 1.20.1's net.minecraft.sounds.SoundEvent: a sound named by its location.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent
{
	private final ResourceLocation location;

	private SoundEvent(ResourceLocation pLocation)
	{
		this.location = pLocation;
	}

	public static SoundEvent m_262824_(ResourceLocation pLocation)
	{
		return new SoundEvent(pLocation);
	}

	@Override
	public String toString()
	{
		return this.location.toString();
	}
}
