// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.WalkAnimationState: limb swing position and speed that renderers pass to models.
package net.minecraft.world.entity;

public class WalkAnimationState
{
	private float speedOld;
	private float speed;
	private float position;

	// Moves the speed toward pTarget by pFactor of the gap and advances the position by it.
	public void m_267566_(float pTarget, float pFactor)
	{
		this.speedOld = this.speed;
		this.speed += (pTarget - this.speed) * pFactor;
		this.position += this.speed;
	}

	public float m_267711_(float pPartialTick)
	{
		return this.speedOld + (this.speed - this.speedOld) * pPartialTick;
	}

	public float m_267590_(float pPartialTick)
	{
		return this.position - this.speed * (1.0F - pPartialTick);
	}
}
