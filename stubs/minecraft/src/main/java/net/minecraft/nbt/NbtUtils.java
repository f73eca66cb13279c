// Stand-in for Minecraft 1.20.1's net.minecraft.nbt.NbtUtils: block states to and from saved data.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public final class NbtUtils
{
	public static CompoundTag m_129202_(BlockState state)
	{
		CompoundTag tag = new CompoundTag();
		tag.m_128359_("Name", String.valueOf(ForgeRegistries.BLOCKS.getKey(state.m_60734_())));
		Map<String, String> values = propertyValues(state);
		if (!values.isEmpty())
		{
			CompoundTag properties = new CompoundTag();
			values.forEach(properties::m_128359_);
			tag.m_128365_("Properties", properties);
		}
		return tag;
	}

	// Unknown block names read as air.
	public static BlockState m_247651_(HolderGetter<Block> blocks, CompoundTag tag)
	{
		ResourceKey<Block> key = ResourceKey.m_135785_(Registries.f_256747_, new ResourceLocation(tag.m_128441_("Name") ? tag.m_128461_("Name") : "air"));
		Block block = blocks.get(key).map(Holder::m_203334_).orElse(Blocks.f_50016_);
		CompoundTag properties = tag.m_128469_("Properties");
		Map<String, String> values = new LinkedHashMap<>();
		for (String name : properties.m_128431_())
		{
			values.put(name, properties.m_128461_(name));
		}
		return withPropertyValues(block.m_49966_(), values);
	}

	// Stand-in helper (also used by BlockState's codec): the state's property values by name.
	public static Map<String, String> propertyValues(BlockState state)
	{
		Map<String, String> values = new LinkedHashMap<>();
		for (Map.Entry<Property<?>, Comparable<?>> entry : state.m_61148_().entrySet())
		{
			values.put(entry.getKey().m_61708_(), valueName(entry.getKey(), entry.getValue()));
		}
		return values;
	}

	// Stand-in helper: the state with the named values set; unknown properties and values are left as they are.
	public static BlockState withPropertyValues(BlockState state, Map<String, String> values)
	{
		for (Map.Entry<String, String> entry : values.entrySet())
		{
			Property<?> property = state.m_60734_().m_49965_().m_61081_(entry.getKey());
			if (property != null)
			{
				state = withValue(state, property, entry.getValue());
			}
		}
		return state;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Comparable<T>> String valueName(Property<T> property, Comparable<?> value)
	{
		return property.m_6940_((T) value);
	}

	private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String valueName)
	{
		// An unknown value leaves the state as it is, and vanilla does the same but also logs a
		// warning.
		return property.m_6215_(valueName).map(value -> state.m_61124_(property, value)).orElse(state);
	}
}
