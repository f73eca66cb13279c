// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.navigation.GroundPathNavigation: the navigation of walking mobs, here the stand-in's straight-line PathNavigation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class GroundPathNavigation extends PathNavigation
{
	public GroundPathNavigation(Mob pMob, Level pLevel)
	{
		super(pMob, pLevel);
	}
}
