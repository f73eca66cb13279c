// Stand-in for Minecraft 1.20.1's net.minecraft.world.effect.MobEffect: a kind of status effect; subclasses act on the entity on their ticks.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffect
{
	// Category and colour only show in the game's screens, so they are dropped.
	public MobEffect(MobEffectCategory pCategory, int pColor)
	{
	}

	public void m_6742_(LivingEntity pLivingEntity, int pAmplifier)
	{
	}

	/**
	 * Always false here; Minecraft 1.20.1's base class decides the ticks of many vanilla effects
	 * itself.
	 */
	public boolean m_6584_(int pDuration, int pAmplifier)
	{
		return false;
	}
}
