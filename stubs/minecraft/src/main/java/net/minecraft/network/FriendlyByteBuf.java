// Stand-in for Minecraft 1.20.1's net.minecraft.network.FriendlyByteBuf: a growable heap netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BiConsumer;
import java.util.function.Function;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf extends UnpooledHeapByteBuf
{
	public FriendlyByteBuf()
	{
		super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
	}

	/**
	 * Writes three ints, where Minecraft packs the position into a single long.
	 */
	public FriendlyByteBuf m_130064_(BlockPos pos)
	{
		this.writeInt(pos.m_123341_());
		this.writeInt(pos.m_123342_());
		this.writeInt(pos.m_123343_());
		return this;
	}

	public BlockPos m_130135_()
	{
		return new BlockPos(this.readInt(), this.readInt(), this.readInt());
	}

	// An item goes as its saved tag (name, count, tag); the empty stack as no tag.
	public FriendlyByteBuf m_130055_(ItemStack stack)
	{
		return this.m_130079_(stack.m_41619_() ? null : stack.m_41739_(new CompoundTag()));
	}

	public ItemStack m_130267_()
	{
		CompoundTag tag = this.m_130260_();
		return tag == null ? ItemStack.f_41583_ : ItemStack.m_41712_(tag);
	}

	public FriendlyByteBuf m_130079_(@Nullable CompoundTag tag)
	{
		// A boolean flag marks a missing tag here; Minecraft writes an end-tag byte instead.
		this.writeBoolean(tag != null);
		try
		{
			if (tag != null)
			{
				tag.m_6434_(new ByteBufOutputStream(this));
			}
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		return this;
	}

	@Nullable
	public CompoundTag m_130260_()
	{
		try
		{
			return this.readBoolean() ? CompoundTag.read(new ByteBufInputStream(this)) : null;
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public interface Writer<T> extends BiConsumer<FriendlyByteBuf, T>
	{
	}

	public interface Reader<T> extends Function<FriendlyByteBuf, T>
	{
	}
}
