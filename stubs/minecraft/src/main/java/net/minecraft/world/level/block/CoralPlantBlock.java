// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.CoralPlantBlock: a coral that turns into its dead form out of water.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class CoralPlantBlock extends BaseCoralPlantTypeBlock
{
	private final Block deadBlock;

	protected CoralPlantBlock(Block deadBlock, BlockBehaviour.Properties properties)
	{
		super(properties);
		this.deadBlock = deadBlock;
	}

	@Override
	public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random)
	{
		// Checks only its own waterlogged flag; Minecraft also counts water in any adjacent block.
		if (!state.m_61143_(f_49158_))
		{
			level.m_7731_(pos, this.deadBlock.m_49966_().m_61124_(f_49158_, false), 2);
		}
	}
}
