// Stand-in for Forge 1.20.1's net.minecraftforge.common.extensions.IForgeItem: Forge's additions to Item.
package net.minecraftforge.common.extensions;

import java.util.Objects;
import net.minecraft.world.item.ItemStack;

public interface IForgeItem
{
	// Re-equip when the slot changed or the stack became another item or tag.
	default boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
	{
		return slotChanged || oldStack.m_41720_() != newStack.m_41720_() || !Objects.equals(oldStack.m_41783_(), newStack.m_41783_());
	}
}
