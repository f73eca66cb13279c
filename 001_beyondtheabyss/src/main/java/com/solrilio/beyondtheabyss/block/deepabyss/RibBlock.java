/*
 * Gives a rib block an outline chosen by facing: east or west uses the box that runs along x, and
 * anything else uses the one along z.
 */
package com.solrilio.beyondtheabyss.block.deepabyss;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class RibBlock extends AbstractRotatedBoneBlock
{
	/**
	 * This box is 13 tall, full length along x, and 14 wide (1 to 15) along z. Z_AXIS_AABB swaps
	 * the x and z spans.
	 */
	public static final VoxelShape X_AXIS_AABB = Block.m_49796_(0.0D, 0.0D, 1.0D, 16.0D, 13.0D, 15.0D);
	public static final VoxelShape Z_AXIS_AABB = Block.m_49796_(1.0D, 0.0D, 0.0D, 15.0D, 13.0D, 16.0D);
	
	public RibBlock()
	{
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283761_).m_60978_(1.2F));
	}

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext)
    {
        Direction direction = pState.m_61143_(f_54117_);
        // North and south fall through to the z-axis box.
        if (direction == Direction.EAST || direction == Direction.WEST)
        {
            return X_AXIS_AABB;
        }
        return Z_AXIS_AABB;
    }
}
