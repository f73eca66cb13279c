package com.solrilio.beyondtheabyss.util;

import com.solrilio.beyondtheabyss.blockentity.deepabyss.RiftwellingAltarBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

/**
 * MC is read when the class loads, which needs the client. Only client code may touch this class.
 */
public class BTAClientUtil
{
	// The client instance the renderers and client-only models read.
	public static final Minecraft MC = Minecraft.m_91087_();
	
	// Sets the item of the altar at that position in the client's level.
	public static void setAltarItem(BlockPos pPos, ItemStack pItem)
	{
		// With no level, or no altar at the position, the item is dropped without notice.
		if(MC.f_91073_ != null && MC.f_91073_.m_7702_(pPos) instanceof RiftwellingAltarBlockEntity altar)
		{
			altar.setItem(pItem);
		}
	}
}
