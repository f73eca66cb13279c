/*
 * Makes a kelp-like vine that grows as a head block paired with TOOTHVINE_PLANT as its body, and
 * attaches only to rot soil or to its own head or body blocks. A living entity outside the
 * DEATH_VALLEY_CREATURES tag is slowed while inside it. On the server, that entity is also hurt
 * when it has moved sideways since its previous position.
 */
package com.solrilio.beyondtheabyss.block.deepabyss;

import com.solrilio.beyondtheabyss.block.BTABlocks;
import com.solrilio.beyondtheabyss.misc.BTADamageSource;
import com.solrilio.beyondtheabyss.misc.BTATags;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.KelpBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ToothvineBlock extends KelpBlock
{
	/**
	 * The shape is inset 2 units on each side, 12 by 12 across, and covers the full height.
	 */
	public static final VoxelShape AABB = Block.m_49796_(2, 0, 2, 14, 16, 14);
	
	public ToothvineBlock()
	{
		super(BlockBehaviour.Properties.m_284310_().m_60910_().m_60918_(SoundType.f_56758_));
	}

    @Override
	protected Block m_7777_() 
	{
		return BTABlocks.TOOTHVINE_PLANT.get();
	}
    
	@Override
	protected boolean m_142209_(BlockState pState)
	{
		// Accepting the head block itself and the plant body lets a vine stack on itself, while
		// ROT_SOIL is the only other base it accepts.
		return pState.m_60713_(BTABlocks.ROT_SOIL.get()) || pState.m_60713_(this) || pState.m_60713_(BTABlocks.TOOTHVINE_PLANT.get());
	}
	
	@Override
    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity)
	{
    	if(pEntity instanceof LivingEntity && !pEntity.m_6095_().m_204039_(BTATags.BTAEntity.DEATH_VALLEY_CREATURES))
    	{
	        // The slowdown applies on both client and server, keeping 80% of horizontal and 75% of
	        // vertical motion.
	        pEntity.m_7601_(pState, new Vec3(0.8F, 0.75D, 0.8F));
	        // only hurt entities that are actually moving horizontally through the vine
	        if (!pLevel.f_46443_ && (pEntity.f_19790_ != pEntity.m_20185_() || pEntity.f_19792_ != pEntity.m_20189_()))
	        {
	            double movedX = Math.abs(pEntity.m_20185_() - pEntity.f_19790_);
	            double movedZ = Math.abs(pEntity.m_20189_() - pEntity.f_19792_);
	            // The outer test passes on any horizontal change, and this one sets a floor.
	            // Moving 0.002 in X and 0 in Z passes the first test but deals no damage, while
	            // 0.003 or more on either axis deals 1.5.
	            if (movedX >= 0.003F || movedZ >= 0.003F) 
	            {
	                pEntity.m_6469_(BTADamageSource.causeToothVineDamage(pLevel.m_9598_()), 1.5F);
	            }
	        }
    	}
    }

	@Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext)
	{
        return AABB;
    }
}
