package com.solrilio.beyondtheabyss.capabilities;

import com.solrilio.beyondtheabyss.item.deepabyss.ClamOfGuidanceItem;

import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * A player's animation states for the animated items they hold.
 */
public class ItemAnimationCapabilityImpl
{
	/**
	 * There is one state per player, shared by every clam that player draws.
	 */
	public final AnimationState clamOpenAnimationState = new AnimationState();
	
	// Runs only as the clam is drawn (its model asks for this): the open animation starts once the drawn stack is open and stops once it is closed.
	public void update(Player pPlayer, ItemStack pStack)
	{
		// A stack of any other item leaves the state unchanged.
		if(pStack.m_41720_() instanceof ClamOfGuidanceItem)
		{
			this.clamOpenAnimationState.m_246184_(ClamOfGuidanceItem.isOpen(pStack), pPlayer.f_19797_);
		}
	}
}
