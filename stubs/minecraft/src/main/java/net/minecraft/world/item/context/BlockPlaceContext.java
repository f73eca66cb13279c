// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.context.BlockPlaceContext: where a block would be placed (the clicked cell if replaceable, else the one in front of the face).
package net.minecraft.world.item.context;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext
{
	private final BlockPos relativePos;
	private final boolean replaceClicked;

	public BlockPlaceContext(Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult)
	{
		this(player.f_19853_, player, hand, itemStack, hitResult);
	}

	protected BlockPlaceContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult)
	{
		super(level, player, hand, itemStack, hitResult);
		this.relativePos = hitResult.m_82425_().m_121945_(hitResult.m_82434_());
		this.replaceClicked = replaceable(level.m_8055_(hitResult.m_82425_()));
	}

	private static boolean replaceable(BlockState state)
	{
		// Only the state's replaceable flag counts here; the game also asks the block, which
		// refuses to be replaced by its own item.
		return state.m_60795_() || state.m_278721_();
	}

	@Override
	public BlockPos m_8083_()
	{
		return this.replaceClicked ? super.m_8083_() : this.relativePos;
	}

	public boolean m_7059_()
	{
		return replaceable(this.m_43725_().m_8055_(this.m_8083_()));
	}
}
