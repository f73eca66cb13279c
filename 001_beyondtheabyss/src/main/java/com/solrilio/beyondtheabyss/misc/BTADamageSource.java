/*
 * Resolves the damage type on every call, with nothing cached, so each source follows the registry
 * access passed in. The two forms that take a causing entity accept null.
 */
package com.solrilio.beyondtheabyss.misc;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;

/**
 * The mod's damage sources: each of the mod's damage types (data/beyondtheabyss/damage_type),
 * taken from the registry access, with the entity that caused the damage.
 */
public class BTADamageSource
{
	public static DamageSource causeElectronicDamage(RegistryAccess pRegistryAccess, @Nullable Entity pEntity)
	{
		return new DamageSource(getDamageType(pRegistryAccess, "electronic"), pEntity);
	}
	
	public static DamageSource causePutridDamage(RegistryAccess pRegistryAccess, @Nullable Entity pEntity)
	{
		return new DamageSource(getDamageType(pRegistryAccess, "putrid"), pEntity);
	}
	
	/**
	 * Always built without a causing entity.
	 */
	public static DamageSource causeToothVineDamage(RegistryAccess pRegistryAccess)
	{
		return new DamageSource(getDamageType(pRegistryAccess, "toothvine"), null);
	}
	
	/**
	 * Both lookups throw rather than return null. A name with no matching damage type in the
	 * registry therefore fails at the moment the damage is dealt.
	 */
	private static Holder<DamageType> getDamageType(RegistryAccess pRegistryAccess, String pName)
	{
		return pRegistryAccess.m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("beyondtheabyss", pName)));
	}
}
