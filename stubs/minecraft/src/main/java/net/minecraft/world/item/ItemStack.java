// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.ItemStack: an item with a count and an optional tag.
package net.minecraft.world.item;

import java.util.Objects;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack
{
	public static final ItemStack f_41583_ = new ItemStack(null, 0, null);
	@Nullable
	private final Item item;
	private int count;
	@Nullable
	private CompoundTag tag;

	public ItemStack(ItemLike item)
	{
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count)
	{
		this(item.m_5456_(), count, null);
	}

	private ItemStack(@Nullable Item item, int count, @Nullable CompoundTag tag)
	{
		this.item = item;
		this.count = count;
		this.tag = tag;
	}

	public boolean m_41619_()
	{
		return this.item == null || this.item == Items.f_41852_ || this.count <= 0;
	}

	public Item m_41720_()
	{
		return this.m_41619_() ? Items.f_41852_ : this.item;
	}

	public int m_41613_()
	{
		return this.m_41619_() ? 0 : this.count;
	}

	public void m_41764_(int count)
	{
		this.count = count;
	}

	public void m_41769_(int amount)
	{
		this.count += amount;
	}

	public void m_41774_(int amount)
	{
		this.count -= amount;
	}

	public int m_41741_()
	{
		return this.m_41720_().m_41459_();
	}

	public ItemStack m_41777_()
	{
		return this.m_41619_() ? f_41583_ : new ItemStack(this.item, this.count, this.tag == null ? null : this.tag.m_6426_());
	}

	@Nullable
	public CompoundTag m_41783_()
	{
		return this.tag;
	}

	public CompoundTag m_41784_()
	{
		if (this.tag == null)
		{
			this.tag = new CompoundTag();
		}
		return this.tag;
	}

	public static boolean m_150942_(ItemStack first, ItemStack second)
	{
		return first.m_41720_() == second.m_41720_() && Objects.equals(first.tag, second.tag);
	}

	// Saved as the item's registered name, its count and its tag.
	public CompoundTag m_41739_(CompoundTag tag)
	{
		ResourceLocation name = ForgeRegistries.ITEMS.getKey(this.m_41720_());
		tag.m_128359_("id", name == null ? "minecraft:air" : name.toString());
		// Count goes in as an int here, while the game writes it as a byte.
		tag.m_128405_("Count", this.m_41613_());
		if (this.tag != null)
		{
			tag.m_128365_("tag", this.tag.m_6426_());
		}
		return tag;
	}

	public static ItemStack m_41712_(CompoundTag tag)
	{
		Item item = tag.m_128441_("id") ? ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.m_128461_("id"))) : null;
		if (item == null)
		{
			return f_41583_;
		}
		return new ItemStack(item, tag.m_128451_("Count"), tag.m_128441_("tag") ? tag.m_128469_("tag").m_6426_() : null);
	}

	@Override
	public String toString()
	{
		// Prints the full registered name, as in 1 minecraft:stone, while the game prints only the
		// path, 1 stone.
		return this.m_41613_() + " " + ForgeRegistries.ITEMS.getKey(this.m_41720_());
	}
}
