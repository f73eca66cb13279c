// Stand-in for Minecraft 1.20.1's net.minecraft.world.effect.MobEffectInstance: an effect on an entity with its remaining ticks and amplifier.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance
{
	private final MobEffect effect;
	private int duration;
	private int amplifier;

	public MobEffectInstance(MobEffect pEffect, int pDuration, int pAmplifier)
	{
		this.effect = pEffect;
		this.duration = pDuration;
		this.amplifier = pAmplifier;
	}

	public MobEffect m_19544_()
	{
		return this.effect;
	}

	public int m_19557_()
	{
		return this.duration;
	}

	// A stronger effect replaces this one; an equal one only lengthens it. True when something changed.
	public boolean m_19558_(MobEffectInstance pOther)
	{
		if(pOther.amplifier > this.amplifier || pOther.amplifier == this.amplifier && pOther.duration > this.duration)
		{
			this.amplifier = pOther.amplifier;
			this.duration = pOther.duration;
			return true;
		}
		return false;
	}

	// One tick on the entity: acts on its ticks, counts down; false once it has run out.
	public boolean m_19552_(LivingEntity pEntity)
	{
		// A duration of -1 ends at once here; Minecraft 1.20.1 keeps such infinite effects.
		if(this.duration > 0)
		{
			if(this.effect.m_6584_(this.duration, this.amplifier))
			{
				this.effect.m_6742_(pEntity, this.amplifier);
			}
			this.duration--;
		}
		return this.duration > 0;
	}
}
