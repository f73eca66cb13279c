// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.attributes.Attribute: a named entity value with a default.
package net.minecraft.world.entity.ai.attributes;

public class Attribute
{
	private final String descriptionId;
	private final double defaultValue;

	public Attribute(String pDescriptionId, double pDefaultValue)
	{
		this.descriptionId = pDescriptionId;
		this.defaultValue = pDefaultValue;
	}

	public double m_22082_()
	{
		return this.defaultValue;
	}

	@Override
	public String toString()
	{
		return this.descriptionId;
	}
}
