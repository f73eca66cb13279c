/*
 * Chain trap logic: while the block's OPENED property is set and the delay has run out, each
 * update picks the nearest living entity that is not a boss or mini-boss inside a box facing out
 * from the block. It then spawns a ChainTrapMawEntity aimed at that entity. The trapped flag stops
 * further spawns until the block closes. Both fields are saved to and loaded from NBT.
 */
package com.solrilio.beyondtheabyss.blockentity.deepabyss;

import com.solrilio.beyondtheabyss.block.BTABlocks;
import com.solrilio.beyondtheabyss.block.deepabyss.ChainTrapBlock;
import com.solrilio.beyondtheabyss.entity.BTAEntities;
import com.solrilio.beyondtheabyss.entity.deepabyss.ChainTrapMawEntity;
import com.solrilio.beyondtheabyss.misc.BTATags;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.Tags;

public class ChainTrapBlockEntity extends BlockEntity
{
	/**
	 * Drops by one on every update, whether the trap is open or not, and can go negative; a spawn
	 * is allowed only at zero or below.
	 */
	public int delay;
	public boolean trapped;
	
	public ChainTrapBlockEntity(BlockPos pos, BlockState state)
	{
		super(BTABlocks.CHAIN_TRAP_BLOCK_ENTITY.get(), pos, state);
	}
	
	public static void update(Level level, BlockPos pos, BlockState state, ChainTrapBlockEntity trap)
	{
		boolean isOpened = state.m_61143_(ChainTrapBlock.OPENED);
		trap.delay--;
		if(!isOpened)
		{
			// Closing re-arms the trap, so the next opening can spawn another maw.
			trap.trapped = false;
		}
		if(isOpened && trap.delay <= 0 && !trap.trapped)
		{
			// The box from getAABB with half-width 1.5 is offset by the block position; the filter
			// excludes entity types tagged as bosses or BTA mini-bosses.
			List<LivingEntity> list = level.m_6443_(LivingEntity.class, trap.getAABB(1.5f, state).m_82338_(trap.f_58858_), EntitySelector.f_20406_.and(t -> !t.m_6095_().m_204039_(Tags.EntityTypes.BOSSES) && !t.m_6095_().m_204039_(BTATags.BTAEntity.MINI_BOSSES)));
			Vec3 vec3 = Vec3.m_82512_(pos);
			// -1 means no distance has been recorded yet, since a real squared distance is never
			// negative.
			double nearestDistSqr = -1;
			LivingEntity nearest = null;
			for(LivingEntity entity : list)
			{
				double distSqr = entity.m_20238_(vec3);
				if(nearestDistSqr == -1 || distSqr < nearestDistSqr)
				{
					nearestDistSqr = distSqr;
					nearest = entity;
				}
			}
			if(nearest != null)
			{
				ChainTrapMawEntity maw = new ChainTrapMawEntity(BTAEntities.CHAIN_TRAP_MAW.get(), level);
				maw.m_146884_(vec3);
				maw.setTarget(nearest);
				// Chain length is the floored distance from vec3 to the target point, with a
				// minimum of 5; for example, 7.8 gives 7 and 3.2 gives 5.
				maw.setChainLength(Math.max((int) Math.floor(vec3.m_82554_(nearest.m_146892_())), 5));
				maw.setTrapPos(pos);
				level.m_7967_(maw);
				trap.trapped = true;
			}
		}
	}
	
	/**
	 * Box relative to the block, reaching size to each side and 3.5 toward the open side: down
	 * from a ceiling, up from a floor, along the facing on a wall. Size 1.5 on a floor spans x and
	 * z from -1.5 to 1.5 and y from 0 to 3.5.
	 */
	public AABB getAABB(float size, BlockState state)
	{
		float ySize = 3.5F;
		switch(state.m_61143_(FaceAttachedHorizontalDirectionalBlock.f_53179_))
		{
		case CEILING:
			return new AABB(-size, -ySize, -size, size, 0, size);
		default:
		case FLOOR:
			return new AABB(-size, 0, -size, size, ySize, size);
		case WALL:
			switch(state.m_61143_(HorizontalDirectionalBlock.f_54117_))
			{
			case EAST:
				return new AABB(0, -size, -size, ySize, size, size);
			case NORTH:
				return new AABB(-size, -size, -ySize, size, size, 0);
			case SOUTH:
				return new AABB(-size, -size, 0, size, size, ySize);
			case WEST:
				return new AABB(-ySize, -size, -size, 0, size, size);
			default:
				return new AABB(-size, 0, -size, size, ySize, size);
			}
		}
	}
	
	@Override
	protected void m_183515_(CompoundTag nbt) 
	{
		super.m_183515_(nbt);
		nbt.m_128405_("Delay", this.delay);
		nbt.m_128379_("Trapped", this.trapped);
	}

	@Override
	public void m_142466_(CompoundTag nbt)
	{
		super.m_142466_(nbt);
		this.delay = nbt.m_128451_("Delay");
		this.trapped = nbt.m_128471_("Trapped");
	}
}
