/*
 * Sends the mob to the nearest consumable item lying in water within 10 blocks, then uses it up to
 * gain one mutation it does not yet have. When the goal is polled, findItem stores both the chosen
 * item and its position, and the start and tick steps rely on those two fields. Each tick either
 * repaths toward the item or, once close enough, applies a random missing mutation and shrinks the
 * item's stack by one. Stop clears the fields and resets the consume flag, navigation and
 * animation.
 */
package com.solrilio.beyondtheabyss.entity.ai.goal.deepabyss;

import com.google.common.collect.Lists;
import com.solrilio.beyondtheabyss.entity.deepabyss.MutavoreEntity;
import com.solrilio.beyondtheabyss.util.BTAUtil;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class MutavoreConsumingGoal extends Goal
{
	private final MutavoreEntity mob;
	/**
	 * Position of the chosen item, captured when it was found and not refreshed if the item
	 * drifts; null means there is no target.
	 */
	private Vec3 wantedPos;
	private ItemEntity item;
	
	public MutavoreConsumingGoal(MutavoreEntity mob)
	{
		this.mob = mob;
	}
	
	@Override
	public void m_8056_()
	{
		// Start assumes wantedPos was just filled by the poll; it drops any attack target so the
		// mob heads for the item at speed 1.0.
		this.mob.setConsume(true);
		this.mob.m_6710_(null);
		this.mob.m_21573_().m_26519_(this.wantedPos.f_82479_, this.wantedPos.f_82480_, this.wantedPos.f_82481_, 1.0D);
	}
	
	@Override
	public boolean m_8036_()
	{
		if(this.mob.isAnimationPlaying())
		{
			return false;
		}
		return this.setWantedPos();
	}
	
	@Override
	public boolean m_8045_()
	{
		// The run continues only while a target position exists and the chosen item entity is
		// still alive.
		return this.wantedPos != null && this.item != null && this.item.m_6084_();
	}
	
	@Override
	public void m_8037_()
	{
		if(this.wantedPos != null && this.item != null && this.item.m_6084_())
		{
			// Reach is measured from a point computed from the mob's rotation and position, which
			// must lie within 2 blocks of the item.
			Vec3 lookPos = BTAUtil.getLookPos(new Vec2(mob.m_146909_(), mob.f_20883_), mob.m_20182_(), 0, 0.5F, 3.0F);
			if(lookPos.m_82546_(wantedPos).m_82553_() <= 2.0F)
			{
				List<MutavoreEntity.MutationType> types = Lists.newArrayList(MutavoreEntity.MutationType.values());
				// Only mutations not yet applied are candidates; if every type is already applied,
				// nothing is consumed and the goal keeps running while the item lives.
				types.removeIf(t -> this.mob.isMutated(t));
				if(!types.isEmpty())
				{
					MutavoreEntity.MutationType type = Util.m_214621_(types, this.mob.m_217043_());
					this.mob.m_216990_(SoundEvents.f_11912_);
					this.mob.doMutation(type, true);
					this.mob.m_21573_().m_26573_();
					// Clearing the target position ends this goal run, so one run consumes at most
					// one item.
					this.wantedPos = null;
					// Shrinks the item's stack by one, so a stack of 3 becomes 2.
					this.item.m_32055_().m_41774_(1);
				}
			}
			else
			{
				// Out of reach, the path is reissued every tick at the faster speed of 1.25.
				this.mob.m_21573_().m_26519_(wantedPos.f_82479_, wantedPos.f_82480_, wantedPos.f_82481_, 1.25D);
			}
		}
	}
	
	@Override
	public void m_8041_()
	{
		this.mob.setConsume(false);
		this.mob.m_21573_().m_26573_();
		this.mob.setAnimationState(0);
		this.wantedPos = null;
		this.item = null;
	}
	
	public boolean setWantedPos()
	{
		// Returns true only if an in-water candidate was found; findItem also sets the item field
		// as a side effect.
		this.wantedPos = this.findItem();
		return this.wantedPos != null;
	}

	@Nullable
	public Vec3 findItem()
	{
		// Searches the mob's bounding box grown by 10 blocks on every side.
		List<ItemEntity> list = mob.getConsumableItems(mob.m_20191_().m_82400_(10));
		double nearestDist = -1.0D;
		Vec3 nearest = null;
		
		for(ItemEntity item : list)
		{
			// only items that are in water are considered
			if(!item.m_20069_())
			{
				continue;
			}
			double itemDist = item.m_20280_(mob);
			// A nearestDist of -1 marks that no candidate has been taken yet; squared distances are never
			// negative.
			if(nearestDist == -1 || itemDist < nearestDist)
			{
				nearestDist = itemDist;
				nearest = item.m_20182_();
				// The item is stored together with its position so the two fields always describe
				// the same entity.
				this.item = item;
			}
		}
		return nearest;
	}
}
