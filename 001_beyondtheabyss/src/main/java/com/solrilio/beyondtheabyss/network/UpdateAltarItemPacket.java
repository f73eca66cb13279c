package com.solrilio.beyondtheabyss.network;

import com.solrilio.beyondtheabyss.util.BTAClientUtil;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Tells the clients which item an altar holds, so they can draw it.
 */
public class UpdateAltarItemPacket 
{
	private final ItemStack item;
	private final BlockPos pos;
	
	public UpdateAltarItemPacket(ItemStack item, BlockPos pos)
	{
		this.item = item;
		this.pos = pos;
	}
	
	public UpdateAltarItemPacket(FriendlyByteBuf buf)
	{
		// Reads in the order encode writes: item first, then position.
		this(buf.m_130267_(), buf.m_130135_());
	}
	
	public void encode(FriendlyByteBuf buf)
	{
		buf.m_130055_(this.item);
		buf.m_130064_(this.pos);
	}
	
	public void handle(Supplier<NetworkEvent.Context> context)
	{
		// Runs on the client: the altar there is told its item without sending anything back.
		context.get().enqueueWork(() -> BTAClientUtil.setAltarItem(this.pos, this.item));
		// Marked handled at once. The altar update itself runs later, on the main thread.
		context.get().setPacketHandled(true);
	}
}
