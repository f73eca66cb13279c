// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.SoundType: the sounds a block makes.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/**
 * Keeps only break and step sounds; Minecraft adds volume, pitch, place, hit and fall.
 */
public class SoundType
{
	public static final SoundType f_56742_ = of("stone");
	public static final SoundType f_56724_ = of("bone_block");
	public static final SoundType f_56758_ = of("crop");
	private final SoundEvent breakSound;
	private final SoundEvent stepSound;

	public SoundType(SoundEvent breakSound, SoundEvent stepSound)
	{
		this.breakSound = breakSound;
		this.stepSound = stepSound;
	}

	private static SoundType of(String name)
	{
		return new SoundType(SoundEvent.m_262824_(new ResourceLocation("block." + name + ".break")), SoundEvent.m_262824_(new ResourceLocation("block." + name + ".step")));
	}

	public SoundEvent m_56775_()
	{
		return this.breakSound;
	}

	public SoundEvent m_56776_()
	{
		return this.stepSound;
	}
}
