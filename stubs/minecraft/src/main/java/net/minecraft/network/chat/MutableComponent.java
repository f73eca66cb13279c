// Stand-in for Minecraft 1.20.1's net.minecraft.network.chat.MutableComponent: a component whose formatting can grow.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component
{
	private final String key;
	private final List<ChatFormatting> formats = new ArrayList<>();

	MutableComponent(String key)
	{
		this.key = key;
	}

	public MutableComponent m_130940_(ChatFormatting format)
	{
		this.formats.add(format);
		return this;
	}

	@Override
	public String getString()
	{
		return this.key;
	}

	// Stand-in: the formatting applied, in order.
	public List<ChatFormatting> formats()
	{
		return List.copyOf(this.formats);
	}
}
