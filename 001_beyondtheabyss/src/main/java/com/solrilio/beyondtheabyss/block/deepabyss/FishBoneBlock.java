/*
 * Gives a bone block an outline that follows its horizontal facing. Facing east or west selects
 * the shape that runs along x, and any other facing selects the one that runs along z.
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

public class FishBoneBlock extends AbstractRotatedBoneBlock
{
	/**
	 * This is a flat plate 2 units high that runs the full 16 along x and covers only the middle 8
	 * (4 to 12) along z. Z_AXIS_AABB is the same plate turned a quarter turn.
	 */
	public static final VoxelShape X_AXIS_AABB = Block.m_49796_(0.0D, 0.0D, 4.0D, 16.0D, 2.0D, 12.0D);
	public static final VoxelShape Z_AXIS_AABB = Block.m_49796_(4.0D, 0.0D, 0.0D, 12.0D, 2.0D, 16.0D);
	
	public FishBoneBlock()
	{
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283761_).m_60978_(0.5F));
	}

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext)
    {
        Direction direction = pState.m_61143_(f_54117_);
        // North and south fall through to the z-axis shape. If the facing property has other
        // values, they land there too.
        if (direction == Direction.EAST || direction == Direction.WEST)
        {
            return X_AXIS_AABB;
        }
        return Z_AXIS_AABB;
    }
}
