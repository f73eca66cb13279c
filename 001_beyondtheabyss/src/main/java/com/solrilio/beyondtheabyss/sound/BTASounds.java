/*
 * Registers the mod's sound events on a deferred register. Each event's id is its registry name in
 * the mod's namespace.
 */
package com.solrilio.beyondtheabyss.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BTASounds
{
	public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "beyondtheabyss");
	
	public static final RegistryObject<SoundEvent> GNASHER_BITE = register("gnasher_bite");
	public static final RegistryObject<SoundEvent> SIAMSERPENT_HURT = register("siamserpent_hurt");
	public static final RegistryObject<SoundEvent> SIAMSERPENT_DEATH = register("siamserpent_death");
	
	/**
	 * Variable-range events: how far the sound is heard follows the volume it is played at, rather
	 * than a fixed distance.
	 */
	private static RegistryObject<SoundEvent> register(String pName)
	{
		return SOUND_EVENTS.register(pName, () -> SoundEvent.m_262824_(new ResourceLocation("beyondtheabyss", pName)));
	}
}
