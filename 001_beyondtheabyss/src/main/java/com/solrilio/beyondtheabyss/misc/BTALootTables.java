/*
 * Holds the resource location of the mod's chest loot table at chests/clam_of_guidance.
 */
package com.solrilio.beyondtheabyss.misc;

import net.minecraft.resources.ResourceLocation;

public class BTALootTables 
{
	public static final ResourceLocation CLAM_OF_GUIDANCE = ResourceLocation.fromNamespaceAndPath("beyondtheabyss", "chests/clam_of_guidance");
}
