// Stand-in for Minecraft 1.20.1's net.minecraft.world.food.FoodProperties: what a food item gives when eaten (the stand-in eats nothing, so the values are dropped).
package net.minecraft.world.food;

public class FoodProperties
{
	public static class Builder
	{
		public FoodProperties.Builder m_38760_(int pNutrition)
		{
			return this;
		}

		public FoodProperties.Builder m_38758_(float pSaturationModifier)
		{
			return this;
		}

		public FoodProperties m_38767_()
		{
			return new FoodProperties();
		}
	}
}
