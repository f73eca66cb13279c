/*
 * Defines an item whose only configuration is the food properties the caller passes in.
 */
package com.solrilio.beyondtheabyss.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class BasicBTAFoodItem extends Item
{
	public BasicBTAFoodItem(FoodProperties food)
	{
		super(new Item.Properties().m_41489_(food));
	}
}
