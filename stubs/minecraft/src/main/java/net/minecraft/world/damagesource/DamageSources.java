// Stand-in for Minecraft 1.20.1's net.minecraft.world.damagesource.DamageSources: makes the vanilla damage sources (their types held directly, as the stand-in has no vanilla data pack).
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSources
{
	public DamageSource m_269063_()
	{
		return source("drown", null);
	}

	public DamageSource fall()
	{
		return source("fall", null);
	}

	public DamageSource magic()
	{
		return source("magic", null);
	}

	public DamageSource genericKill()
	{
		return source("genericKill", null);
	}

	public DamageSource mobAttack(LivingEntity pMob)
	{
		return source("mob", pMob);
	}

	private static DamageSource source(String pMsgId, @Nullable Entity pEntity)
	{
		DamageType type = new DamageType(pMsgId);
		return new DamageSource(() -> type, pEntity);
	}
}
