// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.context.UseOnContext: an item used on a block face.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class UseOnContext
{
	@Nullable
	private final Player player;
	private final BlockHitResult hitResult;
	private final Level level;
	private final ItemStack itemStack;

	public UseOnContext(Player player, InteractionHand hand, BlockHitResult hitResult)
	{
		this(player.f_19853_, player, hand, player.m_21120_(hand), hitResult);
	}

	/**
	 * The hand is dropped here, while the game's context keeps it and returns it from getHand.
	 */
	protected UseOnContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult)
	{
		this.player = player;
		this.hitResult = hitResult;
		this.level = level;
		this.itemStack = itemStack;
	}

	public BlockPos m_8083_()
	{
		return this.hitResult.m_82425_();
	}

	public Direction m_43719_()
	{
		return this.hitResult.m_82434_();
	}

	public Vec3 m_43720_()
	{
		return this.hitResult.m_82450_();
	}

	public ItemStack m_43722_()
	{
		return this.itemStack;
	}

	@Nullable
	public Player m_43723_()
	{
		return this.player;
	}

	public Level m_43725_()
	{
		return this.level;
	}

	public Direction m_8125_()
	{
		return this.player == null ? Direction.NORTH : Direction.m_122364_(this.player.m_146908_());
	}
}
