/*
 * Defines a thick bone bar that points along one direction and can hold water. Placement sets
 * FACING to the opposite of the clicked face and records whether the spot already holds water. The
 * shape method turns FACING into one of three centred bars, and m_5888_ turns WATERLOGGED back
 * into a fluid state. Both properties are registered in m_7926_, which the m_61124_ calls in the
 * constructor and in placement rely on. Pathfinding through the block is always refused.
 */
package com.solrilio.beyondtheabyss.block.deepabyss;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SpineBoneBaseBlock extends Block implements SimpleWaterloggedBlock
{
	public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * Each bar runs the full 0 to 16 along one axis and 5 to 11 on the other two. That gives a
     * centred 6 by 6 cross-section, the widest of the three spine pieces.
     */
    public static final VoxelShape X_AABB = Block.m_49796_(0, 5, 5, 16, 11, 11);
    public static final VoxelShape Y_AABB = Block.m_49796_(5, 0, 5, 11, 16, 11);
    public static final VoxelShape Z_AABB = Block.m_49796_(5, 5, 0, 11, 11, 16);

    public SpineBoneBaseBlock()
    {
    	super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283761_).m_60978_(2.0F).m_60999_().m_60955_().m_60988_().m_60918_(SoundType.f_56724_));
    	// Only FACING is set on the default state, so an unplaced or default state points DOWN and
    	// uses Y_AABB.
    	this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.DOWN));
    }
    
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) 
    {
        // Opposite directions share a bar because each bar is symmetric along its own axis. UP and
        // DOWN both reach the default branch.
        return switch (state.m_61143_(FACING))
        {
            case NORTH, SOUTH -> Z_AABB;
            case WEST, EAST -> X_AABB;
            default -> Y_AABB;
        };
    }
    
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext)
    {
        LevelAccessor levelaccessor = pContext.m_43725_();
        BlockPos blockpos = pContext.m_8083_();
        // Clicking the top of a block gives UP, and its opposite, DOWN, makes the bar vertical.
        // WATERLOGGED is true only when the fluid type at the target position equals
        // Fluids.f_76193_, the same fluid m_5888_ reports.
        return this.m_49966_().m_61124_(FACING, pContext.m_43719_().m_122424_()).m_61124_(WATERLOGGED, levelaccessor.m_6425_(blockpos).m_76152_() == Fluids.f_76193_);
    }
    
	@Override
	public boolean m_7357_(BlockState pState, BlockGetter pLevel, BlockPos pPos, PathComputationType pType)
	{
		return false;
	}
	
	@Override
    public FluidState m_5888_(BlockState pState)
	{
        // A waterlogged state reports the same water fluid that placement tested for, and any
        // other state reports an empty fluid.
        return pState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : Fluids.f_76191_.m_76145_();
    }
    
	@Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) 
	{
        pBuilder.m_61104_(WATERLOGGED, FACING);
    }
}
