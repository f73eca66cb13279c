package com.solrilio.beyondtheabyss.util;

import net.minecraft.client.Minecraft;

public class BTAClientUtil
{
	// The client instance the renderers and client-only models read.
	public static final Minecraft MC = Minecraft.m_91087_();
}
