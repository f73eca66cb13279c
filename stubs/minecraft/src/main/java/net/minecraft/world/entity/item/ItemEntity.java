// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.item.ItemEntity: an item stack lying in the world; falls, floats up in water, goes when empty.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public class ItemEntity extends Entity
{
	private ItemStack item = ItemStack.f_41583_;

	public ItemEntity(EntityType<? extends ItemEntity> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
	}

	public ItemEntity(Level pLevel, double pX, double pY, double pZ, ItemStack pItemStack)
	{
		this(EntityType.f_20461_, pLevel);
		this.m_6034_(pX, pY, pZ);
		this.item = pItemStack;
	}

	@Override
	protected void m_8097_()
	{
	}

	public ItemStack m_32055_()
	{
		return this.item;
	}

	@Override
	public void m_8119_()
	{
		super.m_8119_();
		// Only an empty stack removes the entity; Minecraft's item entity also goes once it is old
		// enough and merges with nearby equal stacks, and neither happens here.
		if(this.item.m_41619_())
		{
			this.m_146870_();
			return;
		}
		Vec3 motion = this.m_20184_();
		if(this.m_20069_())
		{
			motion = new Vec3(motion.f_82479_ * 0.99D, motion.f_82480_ + (motion.f_82480_ < 0.06D ? 5.0E-4D : 0.0D), motion.f_82481_ * 0.99D);
		}
		else if(!this.m_20068_())
		{
			motion = motion.m_82520_(0.0D, -0.04D, 0.0D);
		}
		this.m_20256_(motion);
		this.m_6478_(MoverType.SELF, motion);
		// A fixed 0.6 friction is used on the ground; Minecraft uses the friction of the block
		// below.
		double drag = this.m_20096_() ? 0.6D * 0.98D : 0.98D;
		this.m_20256_(new Vec3(this.m_20184_().f_82479_ * drag, this.m_20184_().f_82480_ * 0.98D, this.m_20184_().f_82481_ * drag));
	}

	@Override
	protected void m_7380_(CompoundTag pCompound)
	{
		pCompound.m_128365_("Item", this.item.m_41739_(new CompoundTag()));
	}

	@Override
	protected void m_7378_(CompoundTag pCompound)
	{
		this.item = ItemStack.m_41712_(pCompound.m_128469_("Item"));
	}

	// Vanilla's add-entity packet; the stand-in has the one spawn packet of NetworkHooks.
	@Override
	public Packet<ClientGamePacketListener> m_5654_()
	{
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
