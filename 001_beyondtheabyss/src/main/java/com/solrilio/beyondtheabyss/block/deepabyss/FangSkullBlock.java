/*
 * Fang skull block with fixed properties whose shape is picked from its facing, using one box per
 * horizontal axis.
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

public class FangSkullBlock extends AbstractNoRotationLimitBoneBlock
{
	public FangSkullBlock() 
	{
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283761_).m_60978_(1.8F));
	}
    public static final VoxelShape X_AXIS_AABB = Block.m_49796_(2.0, 0.0, 4.0, 15.0, 9.0, 12.0);
    public static final VoxelShape Z_AXIS_AABB = Block.m_49796_(4.0, 0.0, 2.0, 12.0, 9.0, 15.0);

	@Override
	public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext)
	{
		Direction direction = pState.m_61143_(f_54117_);
		// EAST and WEST give X_AXIS_AABB, and NORTH and SOUTH give Z_AXIS_AABB. Facing EAST, the
		// box spans 2 to 15 along x and 4 to 12 along z, 9/16 of a block high, and WEST gets the
		// same box.
		return direction != Direction.EAST && direction != Direction.WEST ? Z_AXIS_AABB : X_AXIS_AABB;
	}
}
