// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.KelpBlock: the head of an underwater column plant growing up.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class KelpBlock extends GrowingPlantHeadBlock implements LiquidBlockContainer
{
	protected KelpBlock(BlockBehaviour.Properties properties)
	{
		super(properties, Direction.UP, Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 9.0D, 16.0D));
	}

	// The stand-in has no kelp plant block: plain kelp is its own body.
	@Override
	protected Block m_7777_()
	{
		return this;
	}

	@Nullable
	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		return context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_ ? this.m_49966_() : null;
	}

	@Override
	public FluidState m_5888_(BlockState state)
	{
		return Fluids.f_76193_.m_76068_(false);
	}
}
