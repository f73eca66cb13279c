// Stand-in for Minecraft 1.20.1's net.minecraft.world.food.FoodData: a player's food level (0-20) and saturation.
package net.minecraft.world.food;

public class FoodData
{
	private int foodLevel = 20;
	private float saturationLevel = 5.0F;

	// Food rises by the nutrition (up to 20), saturation by nutrition x modifier x 2 (up to the food level).
	public void m_38707_(int pFoodLevel, float pSaturationModifier)
	{
		this.foodLevel = Math.min(pFoodLevel + this.foodLevel, 20);
		this.saturationLevel = Math.min(this.saturationLevel + pFoodLevel * pSaturationModifier * 2.0F, this.foodLevel);
	}

	public int m_38702_()
	{
		return this.foodLevel;
	}

	public float m_38722_()
	{
		return this.saturationLevel;
	}
}
