// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.player.Player: abilities, inventory (main hand = selected slot), item cooldowns and dropping items.
package net.minecraft.world.entity.player;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Player extends LivingEntity
{
	private final Abilities abilities = new Abilities();
	private final Inventory inventory = new Inventory();
	private final ItemCooldowns cooldowns = new ItemCooldowns();

	public Player(Level pLevel)
	{
		super(EntityType.f_20532_, pLevel);
	}

	@Override
	public void m_8119_()
	{
		super.m_8119_();
		this.cooldowns.m_41518_();
	}

	public Abilities m_150110_()
	{
		return this.abilities;
	}

	public Inventory m_150109_()
	{
		return this.inventory;
	}

	public ItemCooldowns m_36335_()
	{
		return this.cooldowns;
	}

	public boolean m_7500_()
	{
		return this.abilities.f_35937_;
	}

	@Override
	public ItemStack m_21120_(InteractionHand pHand)
	{
		return pHand == InteractionHand.MAIN_HAND ? this.inventory.m_36056_() : super.m_21120_(pHand);
	}

	@Override
	public void m_21008_(InteractionHand pHand, ItemStack pStack)
	{
		if(pHand == InteractionHand.MAIN_HAND)
		{
			this.inventory.f_35974_.set(this.inventory.f_35977_, pStack);
		}
		else
		{
			super.m_21008_(pHand, pStack);
		}
	}

	public boolean m_36356_(ItemStack pStack)
	{
		return this.inventory.m_36054_(pStack);
	}

	// Throws the stack forward from the eyes; on the server side the item entity joins the level.
	@Nullable
	public ItemEntity m_36176_(ItemStack pItemStack, boolean pIncludeThrowerName)
	{
		// pIncludeThrowerName is ignored and the item gets no pickup delay or random spread;
		// Minecraft's drop records the thrower when asked and sets a 40-tick pickup delay.
		if(pItemStack.m_41619_())
		{
			return null;
		}
		ItemEntity item = new ItemEntity(this.f_19853_, this.m_20185_(), this.m_20188_() - 0.3D, this.m_20189_(), pItemStack);
		Vec3 view = this.m_20252_(1.0F);
		item.m_20256_(new Vec3(view.f_82479_ * 0.3D, view.f_82480_ * 0.3D + 0.1D, view.f_82481_ * 0.3D));
		if(!this.f_19853_.f_46443_)
		{
			this.f_19853_.m_7967_(item);
		}
		return item;
	}
}
