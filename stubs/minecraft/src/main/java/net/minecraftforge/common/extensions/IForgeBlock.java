// Stand-in for Forge 1.20.1's net.minecraftforge.common.extensions.IForgeBlock: Forge's additions to Block.
package net.minecraftforge.common.extensions;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;

public interface IForgeBlock
{
	default float getFriction(BlockState state, LevelReader level, BlockPos pos, @Nullable Entity entity)
	{
		return ((Block) this).m_49958_();
	}

	default ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player)
	{
		// Forge instead calls the block's own three-argument clone method, whose overrides this
		// skips.
		return new ItemStack(state.m_60734_());
	}
}
