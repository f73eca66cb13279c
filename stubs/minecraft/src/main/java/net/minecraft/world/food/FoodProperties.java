// Stand-in for Minecraft 1.20.1's net.minecraft.world.food.FoodProperties: nutrition and saturation of a food item.
package net.minecraft.world.food;

public class FoodProperties
{
	private final int nutrition;
	private final float saturationModifier;

	FoodProperties(int pNutrition, float pSaturationModifier)
	{
		this.nutrition = pNutrition;
		this.saturationModifier = pSaturationModifier;
	}

	public int m_38744_()
	{
		return this.nutrition;
	}

	public float m_38745_()
	{
		return this.saturationModifier;
	}

	public static class Builder
	{
		private int nutrition;
		private float saturationModifier;

		public FoodProperties.Builder m_38760_(int pNutrition)
		{
			this.nutrition = pNutrition;
			return this;
		}

		public FoodProperties.Builder m_38758_(float pSaturationModifier)
		{
			this.saturationModifier = pSaturationModifier;
			return this;
		}

		public FoodProperties m_38767_()
		{
			return new FoodProperties(this.nutrition, this.saturationModifier);
		}
	}
}
