// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock: a block hung on a floor, wall or ceiling.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public abstract class FaceAttachedHorizontalDirectionalBlock extends HorizontalDirectionalBlock
{
	public static final EnumProperty<AttachFace> f_53179_ = BlockStateProperties.f_61376_;

	protected FaceAttachedHorizontalDirectionalBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	// Hung on the clicked face: floor or ceiling facing away from the player, or the wall it was clicked on.
	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
		// Unlike vanilla, no other looking directions are tried and survival is never checked, so
		// this never gives null.
		Direction face = context.m_43719_();
		AttachFace attach = face == Direction.UP ? AttachFace.FLOOR : face == Direction.DOWN ? AttachFace.CEILING : AttachFace.WALL;
		Direction facing = attach == AttachFace.WALL ? face : context.m_8125_();
		return this.m_49966_().m_61124_(f_53179_, attach).m_61124_(f_54117_, facing);
	}
}
