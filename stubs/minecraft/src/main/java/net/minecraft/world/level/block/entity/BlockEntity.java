// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.entity.BlockEntity: data and behaviour attached to one block position.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity
{
	private final BlockEntityType<?> type;
	@Nullable
	protected Level f_58857_;
	protected final BlockPos f_58858_;
	private boolean removed;

	/**
	 * The state argument is dropped here; Minecraft stores it as the entity's block state.
	 */
	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state)
	{
		this.type = type;
		this.f_58858_ = pos;
	}

	public void m_142339_(Level level)
	{
		this.f_58857_ = level;
	}

	public BlockPos m_58899_()
	{
		return this.f_58858_;
	}

	public BlockEntityType<?> m_58903_()
	{
		return this.type;
	}

	public boolean m_58901_()
	{
		return this.removed;
	}

	public void m_7651_()
	{
		this.removed = true;
	}

	protected void m_183515_(CompoundTag tag)
	{
	}

	public void m_142466_(CompoundTag tag)
	{
	}

	public final CompoundTag m_187482_()
	{
		CompoundTag tag = new CompoundTag();
		this.m_183515_(tag);
		return tag;
	}
}
