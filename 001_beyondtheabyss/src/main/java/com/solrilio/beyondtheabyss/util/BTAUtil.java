package com.solrilio.beyondtheabyss.util;

import com.solrilio.beyondtheabyss.capabilities.ItemAnimationCapabilityImpl;

import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class BTAUtil
{
	/**
	 * Weak keys: a player's states go once nothing else holds that player. One map serves every
	 * level.
	 */
	private static final Map<Player, ItemAnimationCapabilityImpl> ITEM_ANIMATIONS = new WeakHashMap<>();
	
	/**
	 * A point offset from pOrigin in the frame of pRotation (x pitch, y yaw, in degrees): z forward
	 * along the view, y up, x to the side.
	 */
	public static Vec3 getLookPos(Vec2 pRotation, Vec3 pOrigin, double pX, double pY, double pZ)
	{
		// Rotation (0, 0) with offset (0, 0, 1) gives origin + (0, 0, 1). Yaw 90 turns that
		// forward point to (-1, 0, 0).
		double pitch = pRotation.f_82470_ * (Math.PI / 180D);
		double yaw = pRotation.f_82471_ * (Math.PI / 180D);
		// Pitch about the x axis (positive looks down), then yaw about the y axis.
		double y = pY * Math.cos(pitch) - pZ * Math.sin(pitch);
		double z = pZ * Math.cos(pitch) + pY * Math.sin(pitch);
		double x = pX * Math.cos(yaw) - z * Math.sin(yaw);
		z = z * Math.cos(yaw) + pX * Math.sin(yaw);
		return pOrigin.m_82520_(x, y, z);
	}
	
	// The direction from pFrom to pTo at pSpeed blocks a tick (zero when they are the same point).
	public static Vec3 getVelocityTowards(Vec3 pFrom, Vec3 pTo, float pSpeed)
	{
		Vec3 direction = pTo.m_82546_(pFrom);
		double length = direction.m_82553_();
		// Below 1e-4 apart, zero is returned instead of dividing by a near-zero length. From
		// (0,0,0) to (3,4,0) at 0.5 this gives (0.3, 0.4, 0).
		return length < 1.0E-4D ? Vec3.f_82478_ : direction.m_82490_(pSpeed / length);
	}
	
	// Whether the target's box comes within pRange blocks of the mob's box.
	public static boolean isWithinMeleeAttackRange(Mob pMob, LivingEntity pTarget, float pRange)
	{
		// The mob's box grows by pRange on every side, so reach is measured from its box edge, not
		// its centre.
		return pMob.m_20191_().m_82400_(pRange).m_82381_(pTarget.m_20191_());
	}
	
	@Nullable
	public static Entity getEntityByUUID(Level pLevel, UUID pUUID)
	{
		// The server level does its own lookup. Any other level is scanned entity by entity.
		if(pLevel instanceof ServerLevel serverLevel)
		{
			return serverLevel.m_8791_(pUUID);
		}
		for(Entity entity : getAllEntities(pLevel))
		{
			if(entity.m_20148_().equals(pUUID))
			{
				return entity;
			}
		}
		// Returns null when no entity has that id.
		return null;
	}
	
	public static Iterable<Entity> getAllEntities(Level pLevel)
	{
		if(pLevel instanceof ServerLevel serverLevel)
		{
			return serverLevel.m_8583_();
		}
		// A client level: every entity within the world border.
		return pLevel.m_6249_(null, new AABB(-3.0E7D, -2048.0D, -3.0E7D, 3.0E7D, 2048.0D, 3.0E7D), entity -> true);
	}
	
	/**
	 * The player's item animation states, brought up to date with the stack it is asked for (the
	 * clam's open animation runs while the stack is open).
	 */
	public static ItemAnimationCapabilityImpl getItemAnimationCapability(Player pPlayer, ItemStack pStack)
	{
		// One state set per player, made on first use and reused after that.
		ItemAnimationCapabilityImpl capability = ITEM_ANIMATIONS.computeIfAbsent(pPlayer, player -> new ItemAnimationCapabilityImpl());
		capability.update(pPlayer, pStack);
		return capability;
	}
}
