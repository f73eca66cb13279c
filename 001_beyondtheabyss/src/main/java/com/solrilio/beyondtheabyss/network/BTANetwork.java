/*
 * One Forge simple channel for the mod's messages, plus a helper that sends a message to every
 * player.
 */
package com.solrilio.beyondtheabyss.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class BTANetwork 
{
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Client and server each accept only an equal protocol string, so peers with different values
	 * cannot connect.
	 */
	public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("beyondtheabyss", "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	
	/**
	 * Registers the mod's messages on the channel; called once from the mod's setup.
	 */
	public static void register()
	{
		// Index 0; each further message type needs its own index.
		CHANNEL.registerMessage(0, UpdateAltarItemPacket.class, UpdateAltarItemPacket::encode, UpdateAltarItemPacket::new, UpdateAltarItemPacket::handle);
	}
	
	public static <MSG> void sendToAll(MSG message)
	{
		CHANNEL.send(PacketDistributor.ALL.noArg(), message);
	}
}
