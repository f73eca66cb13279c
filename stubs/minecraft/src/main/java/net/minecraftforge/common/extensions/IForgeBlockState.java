// Stand-in for Forge 1.20.1's net.minecraftforge.common.extensions.IForgeBlockState: Forge's additions to BlockState.
package net.minecraftforge.common.extensions;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public interface IForgeBlockState
{
	default float getFriction(LevelReader level, BlockPos pos, @Nullable Entity entity)
	{
		BlockState state = (BlockState) this;
		return state.m_60734_().getFriction(state, level, pos, entity);
	}
}
