/*
 * Registers the mod's only mob effect, a beneficial one with a fixed colour and an empty anonymous
 * subclass that adds no behaviour.
 */
package com.solrilio.beyondtheabyss.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BTAEffects
{
	/**
	 * The namespace literal must match BeyondTheAbyss.MODID.
	 */
	public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "beyondtheabyss");
	
	// Given by the flying fish: lets its bearer swim through the air.
	public static final RegistryObject<MobEffect> AIR_SWIM = MOB_EFFECTS.register("air_swim", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0x7FD4E6) {});
}
