/*
 * Spawns a SubmarineEntity at the hit position of a use-on action. The m_6225_ override reads the
 * level, stack, player and position from the UseOnContext, places a new entity there, adds it to
 * the level and returns SUCCESS on every call. The item's properties carry the RARITY_DEEP_ABYSS
 * value from BTAItems.
 */
package com.solrilio.beyondtheabyss.item.deepabyss;

import com.solrilio.beyondtheabyss.entity.BTAEntities;
import com.solrilio.beyondtheabyss.entity.deepabyss.SubmarineEntity;
import com.solrilio.beyondtheabyss.item.BTAItems;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SubmarineItem extends Item
{
	public SubmarineItem()
	{
		super(new Properties().m_41497_(BTAItems.RARITY_DEEP_ABYSS));
	}
	
	@Override
	public InteractionResult m_6225_(UseOnContext pContext) 
	{
		Level level = pContext.m_43725_();
		ItemStack stack = pContext.m_43722_();
		Player player = pContext.m_43723_();
		Vec3 pos = pContext.m_43720_();
		
		SubmarineEntity submarine = new SubmarineEntity(BTAEntities.SUBMARINE.get(), level);
		// The stack is only changed when the player's f_35937_ ability flag is false; the
		// submarine is spawned either way.
		if(!player.m_150110_().f_35937_)
		{
			stack.m_41774_(1);
		}
		submarine.m_146884_(pos);
		level.m_7967_(submarine);
		return InteractionResult.SUCCESS;
	}
}
