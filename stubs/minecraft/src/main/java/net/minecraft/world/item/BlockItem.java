// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.BlockItem: an item that places its block.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item
{
	private static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	private final Block block;

	public BlockItem(Block block, Item.Properties properties)
	{
		super(properties);
		this.block = block;
		BY_BLOCK.put(block, this);
	}

	// Stand-in lookup of the item made for a block (air when none).
	public static Item byBlock(Block block)
	{
		return BY_BLOCK.getOrDefault(block, Items.f_41852_);
	}

	public Block m_40614_()
	{
		return this.block;
	}

	// Places the block's placement state where it can stand, using up one item unless the player builds instantly.
	public InteractionResult m_40576_(BlockPlaceContext context)
	{
		if (!context.m_7059_())
		{
			return InteractionResult.FAIL;
		}
		BlockState state = this.m_5965_(context);
		if (state == null || !this.m_7429_(context, state))
		{
			return InteractionResult.FAIL;
		}
		Player player = context.m_43723_();
		if (player == null || !player.m_150110_().f_35937_)
		{
			context.m_43722_().m_41774_(1);
		}
		return InteractionResult.m_19078_(context.m_43725_().f_46443_);
	}

	@Nullable
	protected BlockState m_5965_(BlockPlaceContext context)
	{
		BlockState state = this.block.m_5573_(context);
		// Only survival is checked here; Minecraft's placement check also rejects a state whose
		// shape would overlap an entity.
		return state != null && state.m_60710_(context.m_43725_(), context.m_8083_()) ? state : null;
	}

	protected boolean m_7429_(BlockPlaceContext context, BlockState state)
	{
		return context.m_43725_().m_7731_(context.m_8083_(), state, 11);
	}
}
