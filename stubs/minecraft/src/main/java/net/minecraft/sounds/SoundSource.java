// Stand-in for Minecraft 1.20.1's net.minecraft.sounds.SoundSource: the volume group a sound plays in.
package net.minecraft.sounds;

public enum SoundSource
{
	/**
	 * Only NEUTRAL here; Minecraft also has MASTER, MUSIC, BLOCKS and others.
	 */
	NEUTRAL;
}
