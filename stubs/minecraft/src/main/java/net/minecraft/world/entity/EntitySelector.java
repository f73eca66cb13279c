// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.EntitySelector: common entity predicates.
package net.minecraft.world.entity;

import java.util.function.Predicate;

import net.minecraft.world.entity.player.Player;

public final class EntitySelector
{
	public static final Predicate<Entity> f_20406_ = (entity) -> !(entity instanceof Player player) || !player.m_7500_();

	private EntitySelector()
	{
	}
}
