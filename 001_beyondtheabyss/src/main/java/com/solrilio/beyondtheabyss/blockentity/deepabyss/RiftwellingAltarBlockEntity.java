/*
 * Block entity holding one ItemStack for the altar. setItem stores the stack and, on the server
 * once a level is attached, sends an UpdateAltarItemPacket with the stack and position to all
 * clients. The stack is saved under "Item" and reloaded through setItem.
 */
package com.solrilio.beyondtheabyss.blockentity.deepabyss;

import com.solrilio.beyondtheabyss.block.BTABlocks;
import com.solrilio.beyondtheabyss.network.BTANetwork;
import com.solrilio.beyondtheabyss.network.UpdateAltarItemPacket;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class RiftwellingAltarBlockEntity extends BlockEntity
{
	/**
	 * Starts as the empty stack rather than null.
	 */
	private ItemStack item = ItemStack.f_41583_;
	public RiftwellingAltarBlockEntity(BlockPos pPos, BlockState pBlockState)
	{
		super(BTABlocks.RIFTWELLING_ALTAR_BLOCK_ENTITY.get(), pPos, pBlockState);
	}
	
	public void setItem(ItemStack stack)
	{
		this.item = stack;
		// the level is not set yet while the block entity is loaded from disk
		if(this.f_58857_ != null && !this.f_58857_.f_46443_)
		{
			BTANetwork.sendToAll(new UpdateAltarItemPacket(stack, this.f_58858_));
		}
	}
	
	public ItemStack getItem()
	{
		return this.item;
	}
	
	@Override
	protected void m_183515_(CompoundTag nbt)
	{
		super.m_183515_(nbt);
		// Writes into a fresh compound under "Item", the key the load method reads back.
		nbt.m_128365_("Item", this.item.m_41739_(new CompoundTag()));
	}

	@Override
	public void m_142466_(CompoundTag nbt)
	{
		super.m_142466_(nbt);
		// Loading goes through setItem, so a stack loaded while a server-side level is attached is
		// also sent to clients.
		this.setItem(ItemStack.m_41712_(nbt.m_128469_("Item")));
	}
	
	public static void update(Level level, BlockPos pos, BlockState state, RiftwellingAltarBlockEntity altar)
	{
		
	}
}
