// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.Item: an item type with its stack size and food (its rarity is taken and dropped).
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.extensions.IForgeItem;

public class Item implements ItemLike, IForgeItem
{
	private final int maxStackSize;
	@Nullable
	private final FoodProperties foodProperties;

	public Item(Item.Properties properties)
	{
		this.maxStackSize = properties.maxStackSize;
		this.foodProperties = properties.foodProperties;
	}

	@Override
	public Item m_5456_()
	{
		return this;
	}

	public int m_41459_()
	{
		return this.maxStackSize;
	}

	public boolean m_41472_()
	{
		return this.foodProperties != null;
	}

	public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand)
	{
		return InteractionResult.PASS;
	}

	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag)
	{
	}

	public boolean m_5812_(ItemStack stack)
	{
		// Always false here, where the game's item glints whenever the stack is enchanted.
		return false;
	}

	// Passes: the stand-in has no item of its own that does something on use.
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
	{
		// Food passes too, where the game starts eating, or fails when the player can't eat.
		return InteractionResultHolder.m_19098_(player.m_21120_(hand));
	}

	public InteractionResult m_6225_(UseOnContext context)
	{
		return InteractionResult.PASS;
	}

	public void initializeClient(Consumer<IClientItemExtensions> consumer)
	{
	}

	public static class Properties
	{
		int maxStackSize = 64;
		@Nullable
		FoodProperties foodProperties;

		public Item.Properties m_41489_(FoodProperties food)
		{
			this.foodProperties = food;
			return this;
		}

		public Item.Properties m_41487_(int maxStackSize)
		{
			this.maxStackSize = maxStackSize;
			return this;
		}

		public Item.Properties m_41497_(Rarity rarity)
		{
			return this;
		}
	}
}
