/*
 * Defines a glinting, single-stack clam that toggles between open and closed on each use and
 * stores that state as a boolean in the stack's tag. isOpen and setOpen are the read and write
 * points for the flag. A 10-tick cooldown follows each toggle. The re-equip animation is
 * suppressed while the held item stays a clam, so changing the tag does not replay the hand
 * motion.
 */
package com.solrilio.beyondtheabyss.item.deepabyss;

import com.solrilio.beyondtheabyss.item.BTAItems;
import com.solrilio.beyondtheabyss.item.animation.IAnimatableItem;
import com.solrilio.beyondtheabyss.item.renderer.BTAItemRenderer;
import com.solrilio.beyondtheabyss.util.BTAClientUtil;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class ClamOfGuidanceItem extends Item implements IAnimatableItem
{
	/**
	 * Tag key for the open flag; stacks saved under a different key would read as closed.
	 */
	public static final String OPEN = "Open";
	
	public ClamOfGuidanceItem() 
	{
		super(new Item.Properties().m_41487_(1).m_41497_(BTAItems.RARITY_DEEP_ABYSS));
	}
	
	@Override
	public boolean m_5812_(ItemStack pStack) 
	{
		// Always true, so every clam shows the enchantment glint whatever its tag holds.
		return true;
	}
	
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand)
    {
        ItemStack stack = pPlayer.m_21120_(pUsedHand);
        // A stack with no tag reads as closed, so its first use opens it.
        setOpen(stack, isOpen(stack) == false);
        // 10 ticks, half a second at 20 ticks per second, must pass before the clam can be toggled
        // again.
        pPlayer.m_36335_().m_41524_(this, 10);
        return InteractionResultHolder.m_19098_(stack);
    }
    
    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) 
    {
        // Only switching to a different item replays the equip motion, and swapping one clam for
        // another does not.
        return newStack.m_41720_() != this;
    }
    
	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) 
	{
		consumer.accept(new IClientItemExtensions() 
		{
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() 
            {
                return new BTAItemRenderer(BTAClientUtil.MC.m_167982_(), BTAClientUtil.MC.m_167973_());
            }
        });
	}
	
	public static boolean isOpen(ItemStack stack)
	{
		CompoundTag tag = stack.m_41783_();
		// A stack without a tag reads as closed and no tag is created, so checking leaves the
		// stack unchanged.
		return tag != null ? tag.m_128471_(OPEN) : false;
	}
	
	public static void setOpen(ItemStack stack, boolean open)
	{
		// Unlike isOpen, this creates the tag when it is missing, because a value has to be
		// stored.
		CompoundTag tag = stack.m_41784_();
		tag.m_128379_(OPEN, open);
	}
}
