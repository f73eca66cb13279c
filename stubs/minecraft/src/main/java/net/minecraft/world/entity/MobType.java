// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.MobType: the creature kind of a living entity.
package net.minecraft.world.entity;

public class MobType
{
	public static final MobType f_21640_ = new MobType();
	public static final MobType f_21644_ = new MobType();
}
