// Stand-in for Minecraft 1.20.1's net.minecraft.world.damagesource.DamageSources: makes the vanilla damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public class DamageSources
{
	public DamageSource m_269063_()
	{
		return new DamageSource("drown", null);
	}

	public DamageSource fall()
	{
		return new DamageSource("fall", null);
	}

	public DamageSource magic()
	{
		return new DamageSource("magic", null);
	}

	public DamageSource genericKill()
	{
		return new DamageSource("genericKill", null);
	}

	public DamageSource mobAttack(LivingEntity pMob)
	{
		return new DamageSource("mob", pMob);
	}
}
