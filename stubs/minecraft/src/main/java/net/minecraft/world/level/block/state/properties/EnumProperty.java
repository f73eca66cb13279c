// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.state.properties.EnumProperty: a state property over enum constants.
package net.minecraft.world.level.block.state.properties;

import com.google.common.collect.ImmutableList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import net.minecraft.util.StringRepresentable;

public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T>
{
	private final List<T> values;

	/**
	 * Minecraft's constructor throws when two values share a serialized name; here nothing checks,
	 * and m_6215_ returns the first match.
	 */
	protected EnumProperty(String name, Class<T> clazz, Collection<T> values)
	{
		super(name, clazz);
		this.values = ImmutableList.copyOf(values);
	}

	public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> m_61587_(String name, Class<T> clazz)
	{
		return new EnumProperty<>(name, clazz, List.of(clazz.getEnumConstants()));
	}

	@Override
	public Collection<T> m_6908_()
	{
		return this.values;
	}

	@Override
	public String m_6940_(T value)
	{
		return value.m_7912_();
	}

	@Override
	public Optional<T> m_6215_(String name)
	{
		return this.values.stream().filter(value -> value.m_7912_().equals(name)).findFirst();
	}
}
