// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.ItemCooldowns: per-item use cooldowns counted in ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns
{
	private final Map<Item, Integer> endTicks = new HashMap<>();
	private int tickCount;

	public boolean m_41519_(Item item)
	{
		return this.endTicks.getOrDefault(item, 0) > this.tickCount;
	}

	public void m_41524_(Item item, int ticks)
	{
		this.endTicks.put(item, this.tickCount + ticks);
	}

	public void m_41518_()
	{
		this.tickCount++;
		this.endTicks.values().removeIf(end -> end <= this.tickCount);
	}
}
