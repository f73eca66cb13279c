// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.attributes.AttributeSupplier: the base attribute values of an entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public final class AttributeSupplier
{
	private final Map<Attribute, Double> values;

	private AttributeSupplier(Map<Attribute, Double> pValues)
	{
		this.values = pValues;
	}

	public boolean m_22258_(Attribute pAttribute)
	{
		return this.values.containsKey(pAttribute);
	}

	public double m_22245_(Attribute pAttribute)
	{
		Double value = this.values.get(pAttribute);
		// A missing attribute reads as its default here, unlike Minecraft, which throws.
		return value == null ? pAttribute.m_22082_() : value;
	}

	public static class Builder
	{
		private final Map<Attribute, Double> values = new HashMap<>();

		public AttributeSupplier.Builder m_22266_(Attribute pAttribute)
		{
			return this.m_22268_(pAttribute, pAttribute.m_22082_());
		}

		public AttributeSupplier.Builder m_22268_(Attribute pAttribute, double pValue)
		{
			this.values.put(pAttribute, pValue);
			return this;
		}

		public AttributeSupplier m_22265_()
		{
			return new AttributeSupplier(new HashMap<>(this.values));
		}
	}
}
