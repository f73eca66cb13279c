// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.attributes.AttributeMap: an entity's attribute values (base values; no modifiers).
package net.minecraft.world.entity.ai.attributes;

import javax.annotation.Nullable;

public class AttributeMap
{
	@Nullable
	private final AttributeSupplier supplier;

	public AttributeMap(@Nullable AttributeSupplier pSupplier)
	{
		this.supplier = pSupplier;
	}

	public boolean m_22171_(Attribute pAttribute)
	{
		return this.supplier != null && this.supplier.m_22258_(pAttribute);
	}

	// An attribute the entity lacks reads as its default value.
	public double m_22181_(Attribute pAttribute)
	{
		// Minecraft throws here instead of falling back.
		return this.supplier != null ? this.supplier.m_22245_(pAttribute) : pAttribute.m_22082_();
	}
}
