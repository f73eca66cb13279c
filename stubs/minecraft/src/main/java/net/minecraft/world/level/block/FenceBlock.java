// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.FenceBlock: a fence joining fences and solid sides next to it.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.Fluids;

public class FenceBlock extends CrossCollisionBlock
{
	public FenceBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_52309_, false).m_61124_(f_52310_, false).m_61124_(f_52311_, false).m_61124_(f_52312_, false).m_61124_(f_52313_, false));
	}

	private static BooleanProperty side(Direction direction)
	{
		return switch (direction)
		{
			case NORTH -> f_52309_;
			case EAST -> f_52310_;
			case SOUTH -> f_52311_;
			default -> f_52312_;
		};
	}

	private static boolean connectsTo(BlockState neighbor, BlockGetter level, BlockPos neighborPos, Direction direction)
	{
		// Joins any FenceBlock or sturdy facing side; Minecraft also joins aligned fence gates,
		// keeps wooden and nether brick fences apart and ignores sturdy leaves.
		return neighbor.m_60734_() instanceof FenceBlock || neighbor.m_60783_(level, neighborPos, direction.m_122424_());
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		LevelAccessor level = context.m_43725_();
		BlockPos pos = context.m_8083_();
		BlockState state = this.m_49966_().m_61124_(f_52313_, level.m_6425_(pos).m_76152_() == Fluids.f_76193_);
		for (Direction direction : new Direction[] {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST})
		{
			BlockPos neighborPos = pos.m_121945_(direction);
			state = state.m_61124_(side(direction), connectsTo(level.m_8055_(neighborPos), level, neighborPos, direction));
		}
		return state;
	}

	/**
	 * Unlike Minecraft, schedules no water tick when a waterlogged fence updates.
	 */
	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos)
	{
		if (direction.m_122430_() != 0)
		{
			return state;
		}
		return state.m_61124_(side(direction), connectsTo(neighborState, level, neighborPos, direction));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.m_61104_(f_52309_, f_52310_, f_52312_, f_52311_, f_52313_);
	}
}
