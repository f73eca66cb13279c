/*
 * Defines a single-stack item with the deep-abyss rarity that gives any living entity it is used
 * on the AIR_SWIM effect, and adds two aqua lines of translated text to its tooltip.
 */
package com.solrilio.beyondtheabyss.item;

import com.solrilio.beyondtheabyss.effect.BTAEffects;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class FlyingFishItem extends Item  
{
	public FlyingFishItem() 
	{
		super(new Item.Properties().m_41487_(1).m_41497_(BTAItems.RARITY_DEEP_ABYSS));
	}

	@Override
	public InteractionResult m_6880_(ItemStack pStack, Player pPlayer, LivingEntity pInteractionTarget, InteractionHand pUsedHand) 
	{
		// 100000 ticks is about 83 minutes at 20 ticks per second, and amplifier 0 is the lowest
		// level. The effect goes on whatever entity was clicked, and the stack is not shrunk here.
		pInteractionTarget.m_7292_(new MobEffectInstance(BTAEffects.AIR_SWIM.get(), 100000, 0));
		return InteractionResult.SUCCESS;
	}
	
	@Override
	public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced)
	{
		// Both keys are looked up in the language files, and a key with no entry shows as its raw
		// key text.
		pTooltipComponents.add(Component.m_237115_("item.beyondtheabyss.flying_fish.desc1").m_130940_(ChatFormatting.AQUA));
		pTooltipComponents.add(Component.m_237115_("item.beyondtheabyss.flying_fish.desc2").m_130940_(ChatFormatting.AQUA));
	}
}
