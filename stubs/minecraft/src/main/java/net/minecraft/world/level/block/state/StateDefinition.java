// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.state.StateDefinition: every state an owner's registered properties allow.
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends StateHolder<O, S>>
{
	private final ImmutableMap<String, Property<?>> properties;
	private final ImmutableList<S> states;

	private StateDefinition(O owner, StateDefinition.Factory<O, S> factory, Map<String, Property<?>> properties)
	{
		// Minecraft keeps the properties sorted by name; here they keep the builder's order, which
		// also sets the order of the states list and of each state's values.
		this.properties = ImmutableMap.copyOf(properties);
		List<Map<Property<?>, Comparable<?>>> combinations = new ArrayList<>();
		combinations.add(new LinkedHashMap<>());
		for (Property<?> property : properties.values())
		{
			List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
			for (Map<Property<?>, Comparable<?>> combination : combinations)
			{
				for (Comparable<?> value : property.m_6908_())
				{
					Map<Property<?>, Comparable<?>> extended = new LinkedHashMap<>(combination);
					extended.put(property, value);
					next.add(extended);
				}
			}
			combinations = next;
		}
		Map<Map<Property<?>, Comparable<?>>, S> table = new HashMap<>();
		ImmutableList.Builder<S> states = ImmutableList.builder();
		for (Map<Property<?>, Comparable<?>> combination : combinations)
		{
			S state = factory.create(owner, ImmutableMap.copyOf(combination));
			table.put(combination, state);
			states.add(state);
		}
		this.states = states.build();
		for (S state : this.states)
		{
			state.setTable(table);
		}
	}

	public S m_61090_()
	{
		return this.states.get(0);
	}

	@Nullable
	public Property<?> m_61081_(String name)
	{
		return this.properties.get(name);
	}

	public interface Factory<O, S>
	{
		S create(O owner, ImmutableMap<Property<?>, Comparable<?>> values);
	}

	public static class Builder<O, S extends StateHolder<O, S>>
	{
		private final O owner;
		private final Map<String, Property<?>> properties = new LinkedHashMap<>();

		public Builder(O owner)
		{
			this.owner = owner;
		}

		/**
		 * Minecraft's builder also rejects property or value names outside lowercase letters,
		 * digits and underscores, and properties with fewer than two values; this stub checks only
		 * for duplicate names.
		 */
		public StateDefinition.Builder<O, S> m_61104_(Property<?>... properties)
		{
			for (Property<?> property : properties)
			{
				if (this.properties.containsKey(property.m_61708_()))
				{
					throw new IllegalArgumentException(this.owner + " has duplicate property " + property.m_61708_());
				}
				this.properties.put(property.m_61708_(), property);
			}
			return this;
		}

		public StateDefinition<O, S> create(StateDefinition.Factory<O, S> factory)
		{
			return new StateDefinition<>(this.owner, factory, this.properties);
		}
	}
}
