// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.SeagrassBlock: an underwater plant on a sturdy floor.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Stands on any sturdy top face, magma included, and schedules no water tick on shape updates;
 * Minecraft's seagrass refuses magma and schedules one.
 */
public class SeagrassBlock extends BushBlock implements BonemealableBlock, LiquidBlockContainer
{
	protected SeagrassBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
	{
		return Block.m_49796_(2.0D, 0.0D, 2.0D, 14.0D, 12.0D, 14.0D);
	}

	@Nullable
	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		return context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_ ? super.m_5573_(context) : null;
	}

	@Override
	public FluidState m_5888_(BlockState state)
	{
		return Fluids.f_76193_.m_76068_(false);
	}

	@Override
	public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient)
	{
		return level.m_8055_(pos.m_7494_()).m_60713_(Blocks.f_49990_);
	}

	// The stand-in has no tall seagrass to grow into.
	@Override
	public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state)
	{
	}
}
