// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.player.Inventory: a player's 36 slots and selected hotbar slot.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory
{
	public final List<ItemStack> f_35974_ = new ArrayList<>();
	public int f_35977_;

	public Inventory()
	{
		for(int i = 0; i < 36; i++)
		{
			this.f_35974_.add(ItemStack.f_41583_);
		}
	}

	public ItemStack m_36056_()
	{
		return this.f_35974_.get(this.f_35977_);
	}

	// Fills stacks of the same item and tag first, then empty slots; false when some is left over (the rest stays in pStack).
	public boolean m_36054_(ItemStack pStack)
	{
		for(int i = 0; i < this.f_35974_.size() && !pStack.m_41619_(); i++)
		{
			ItemStack slot = this.f_35974_.get(i);
			if(!slot.m_41619_() && ItemStack.m_150942_(slot, pStack))
			{
				int moved = Math.min(pStack.m_41613_(), slot.m_41741_() - slot.m_41613_());
				if(moved > 0)
				{
					slot.m_41769_(moved);
					pStack.m_41774_(moved);
				}
			}
		}
		for(int i = 0; i < this.f_35974_.size() && !pStack.m_41619_(); i++)
		{
			if(this.f_35974_.get(i).m_41619_())
			{
				this.f_35974_.set(i, pStack.m_41777_());
				pStack.m_41764_(0);
			}
		}
		return pStack.m_41619_();
	}
}
