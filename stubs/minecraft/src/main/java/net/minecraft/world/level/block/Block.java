// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.Block: a block type with its state definition and default state.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.extensions.IForgeBlock;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike, IForgeBlock
{
	protected final StateDefinition<Block, BlockState> f_49792_;
	private BlockState defaultBlockState;

	public Block(BlockBehaviour.Properties properties)
	{
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
		this.m_7926_(builder);
		this.f_49792_ = builder.create(BlockState::new);
		this.m_49959_(this.f_49792_.m_61090_());
	}

	public static VoxelShape m_49796_(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		return Shapes.m_83048_(minX / 16.0D, minY / 16.0D, minZ / 16.0D, maxX / 16.0D, maxY / 16.0D, maxZ / 16.0D);
	}

	protected final void m_49959_(BlockState state)
	{
		this.defaultBlockState = state;
	}

	public final BlockState m_49966_()
	{
		return this.defaultBlockState;
	}

	public StateDefinition<Block, BlockState> m_49965_()
	{
		return this.f_49792_;
	}

	@Nullable
	public BlockState m_5573_(BlockPlaceContext context)
	{
		return this.m_49966_();
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
	}

	@Override
	public Item m_5456_()
	{
		return BlockItem.byBlock(this);
	}

	@Override
	public String toString()
	{
		return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}";
	}
}
