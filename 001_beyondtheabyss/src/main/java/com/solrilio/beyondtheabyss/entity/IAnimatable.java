package com.solrilio.beyondtheabyss.entity;

import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

/**
 * A mob driven by an animation tick and stop-look/stop-move ticks, with the wander timing its
 * default goals use.
 */
public interface IAnimatable
{
	void moveToTarget();
	
	void lookAtTarget();
	
	Vec3[] getPosArray();
	
	void setAnimationPlaying(boolean value);
	
	boolean isAnimationPlaying();
	
	void setAnimationTick(int value);
	
	int getAnimationTick();
	
	void setStopLookTick(int value);
	
	int getStopLookTick();
	
	/**
	 * Whether the head may turn now; the body rotation and look controls skip their update while
	 * this is false.
	 */
	boolean canLook();
	
	void setStopMoveTick(int value);
	
	int getStopMoveTick();
	
	/**
	 * Whether the mob may move now; the move controls stop its input while this is false.
	 */
	boolean canMove();
	
	// Stroll intervals (the one-in-n chance per tick of picking a new spot) and ranges (horizontal, vertical).
	default int getMoveInterval()
	{
		return 120;
	}
	
	default int getSwimInterval()
	{
		return 120;
	}
	
	default int getFlyInterval()
	{
		return 120;
	}
	
	default Vec2 getMoveRadius()
	{
		return new Vec2(10.0F, 7.0F);
	}
	
	default Vec2 getSwimRadius()
	{
		return new Vec2(10.0F, 7.0F);
	}
	
	default Vec2 getFlyRadius()
	{
		return new Vec2(8.0F, 7.0F);
	}
}
