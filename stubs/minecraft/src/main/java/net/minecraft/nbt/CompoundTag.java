// Stand-in for Minecraft 1.20.1's net.minecraft.nbt.CompoundTag: named saved values (numbers, strings, UUIDs, nested tags).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import javax.annotation.Nullable;

public class CompoundTag implements Tag
{
	private final Map<String, Object> values = new LinkedHashMap<>();

	@Nullable
	public Tag m_128365_(String key, Tag value)
	{
		Object old = this.values.put(key, value);
		return old instanceof Tag tag ? tag : null;
	}

	public void m_128379_(String key, boolean value)
	{
		this.values.put(key, (byte) (value ? 1 : 0));
	}

	public void m_128405_(String key, int value)
	{
		this.values.put(key, value);
	}

	public void m_128350_(String key, float value)
	{
		this.values.put(key, value);
	}

	public void m_128347_(String key, double value)
	{
		this.values.put(key, value);
	}

	public void m_128359_(String key, String value)
	{
		this.values.put(key, value);
	}

	public void m_128362_(String key, UUID value)
	{
		this.values.put(key, value);
	}

	public boolean m_128403_(String key)
	{
		return this.values.get(key) instanceof UUID;
	}

	public UUID m_128342_(String key)
	{
		return (UUID) this.values.get(key);
	}

	public boolean m_128441_(String key)
	{
		return this.values.containsKey(key);
	}

	private Number number(String key)
	{
		return this.values.get(key) instanceof Number number ? number : 0;
	}

	public int m_128451_(String key)
	{
		return this.number(key).intValue();
	}

	public float m_128457_(String key)
	{
		return this.number(key).floatValue();
	}

	public double m_128459_(String key)
	{
		return this.number(key).doubleValue();
	}

	public boolean m_128471_(String key)
	{
		return this.number(key).byteValue() != 0;
	}

	public String m_128461_(String key)
	{
		return this.values.get(key) instanceof String string ? string : "";
	}

	public CompoundTag m_128469_(String key)
	{
		return this.values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
	}

	public Set<String> m_128431_()
	{
		return this.values.keySet();
	}

	@Override
	public CompoundTag m_6426_()
	{
		CompoundTag copy = new CompoundTag();
		this.values.forEach((key, value) -> copy.values.put(key, value instanceof Tag tag ? tag.m_6426_() : value));
		return copy;
	}

	private static final List<Class<?>> TYPES = List.of(Byte.class, Integer.class, Long.class, Float.class, Double.class, String.class, UUID.class, CompoundTag.class);

	// Binary form (sent over the network): per entry its type number, key and value; type 0 ends the tag.
	public void m_6434_(DataOutput out) throws IOException
	{
		for (Map.Entry<String, Object> entry : this.values.entrySet())
		{
			Object value = entry.getValue();
			// Type numbers are this stub's list order plus one (Integer 2, String 6, UUID 7,
			// CompoundTag 8), not the game's tag ids (int 3, string 8, compound 10), which store a
			// UUID as an int array.
			int type = TYPES.indexOf(value.getClass()) + 1;
			out.writeByte(type);
			out.writeUTF(entry.getKey());
			switch (type)
			{
				case 1 -> out.writeByte((Byte) value);
				case 2 -> out.writeInt((Integer) value);
				case 3 -> out.writeLong((Long) value);
				case 4 -> out.writeFloat((Float) value);
				case 5 -> out.writeDouble((Double) value);
				case 6 -> out.writeUTF((String) value);
				case 7 -> { out.writeLong(((UUID) value).getMostSignificantBits()); out.writeLong(((UUID) value).getLeastSignificantBits()); }
				default -> ((CompoundTag) value).m_6434_(out);
			}
		}
		out.writeByte(0);
	}

	// Stand-in reader of that form (vanilla's NbtIo.read).
	public static CompoundTag read(DataInput in) throws IOException
	{
		// Reads only the entry form m_6434_ writes, without the leading root type and name that
		// the game's NbtIo.read expects.
		CompoundTag tag = new CompoundTag();
		for (int type = in.readByte(); type != 0; type = in.readByte())
		{
			String key = in.readUTF();
			tag.values.put(key, switch (type)
			{
				case 1 -> in.readByte();
				case 2 -> in.readInt();
				case 3 -> in.readLong();
				case 4 -> in.readFloat();
				case 5 -> in.readDouble();
				case 6 -> in.readUTF();
				case 7 -> new UUID(in.readLong(), in.readLong());
				default -> read(in);
			});
		}
		return tag;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof CompoundTag tag && tag.values.equals(this.values);
	}

	@Override
	public int hashCode()
	{
		return this.values.hashCode();
	}

	@Override
	public String toString()
	{
		// Prints Java map form (key=value), unlike the game's SNBT text (key:value with suffixes
		// such as 1b).
		return this.values.toString();
	}
}
