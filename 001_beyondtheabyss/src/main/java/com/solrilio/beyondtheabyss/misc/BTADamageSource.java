package com.solrilio.beyondtheabyss.misc;

import javax.annotation.Nullable;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

/**
 * The mod's damage sources: named by their damage type ("beyondtheabyss.<type>", also the death
 * message key) and carrying the entity that caused them. The stand-in's sources hold the type by
 * name, so the registry access isn't read.
 */
public class BTADamageSource
{
	public static DamageSource causeElectronicDamage(RegistryAccess pRegistryAccess, @Nullable Entity pEntity)
	{
		return new DamageSource("beyondtheabyss.electronic", pEntity);
	}
	
	public static DamageSource causePutridDamage(RegistryAccess pRegistryAccess, @Nullable Entity pEntity)
	{
		return new DamageSource("beyondtheabyss.putrid", pEntity);
	}
	
	public static DamageSource causeToothVineDamage(RegistryAccess pRegistryAccess)
	{
		return new DamageSource("beyondtheabyss.toothvine", null);
	}
}
