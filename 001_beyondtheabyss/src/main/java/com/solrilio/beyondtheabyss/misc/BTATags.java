/*
 * Entity type tag keys in the mod's namespace. A key only names a tag; which types belong to it
 * comes from tag data.
 */
package com.solrilio.beyondtheabyss.misc;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

public class BTATags
{
	public static class BTAEntity
	{
		// Entities that keep ticking far from players; their owners are searched among all entities.
		public static final TagKey<EntityType<?>> FORCE_TICKING = tag("force_ticking");
		public static final TagKey<EntityType<?>> MINI_BOSSES = tag("mini_bosses");
		public static final TagKey<EntityType<?>> DEATH_VALLEY_CREATURES = tag("death_valley_creatures");
		
		/**
		 * Keyed into the entity type registry, so these tags only match entity types.
		 */
		private static TagKey<EntityType<?>> tag(String pName)
		{
			return TagKey.m_203882_(ForgeRegistries.Keys.ENTITY_TYPES, new ResourceLocation("beyondtheabyss", pName));
		}
	}
}
