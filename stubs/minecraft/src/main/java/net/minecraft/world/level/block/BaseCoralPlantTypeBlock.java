// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.BaseCoralPlantTypeBlock: a small coral that may hold water.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Overrides no survival or update rule here; in Minecraft this coral also needs a sturdy top face
 * below it and schedules water ticks while waterlogged.
 */
public class BaseCoralPlantTypeBlock extends Block implements SimpleWaterloggedBlock
{
	public static final BooleanProperty f_49158_ = BlockStateProperties.f_61362_;

	protected BaseCoralPlantTypeBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_49158_, true));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		return this.m_49966_().m_61124_(f_49158_, context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
	{
		return Block.m_49796_(2.0D, 0.0D, 2.0D, 14.0D, 4.0D, 14.0D);
	}

	@Override
	public FluidState m_5888_(BlockState state)
	{
		return state.m_61143_(f_49158_) ? Fluids.f_76193_.m_76068_(false) : Fluids.f_76191_.m_76145_();
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(f_49158_);
	}
}
