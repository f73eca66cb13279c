// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.CrossCollisionBlock: a post with four side connections that can hold water.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

/**
 * Builds no post-and-arm shapes here; Minecraft derives collision and outline shapes from the four
 * side flags.
 */
public abstract class CrossCollisionBlock extends Block implements SimpleWaterloggedBlock
{
	public static final BooleanProperty f_52309_ = BooleanProperty.m_61465_("north");
	public static final BooleanProperty f_52310_ = BooleanProperty.m_61465_("east");
	public static final BooleanProperty f_52311_ = BooleanProperty.m_61465_("south");
	public static final BooleanProperty f_52312_ = BooleanProperty.m_61465_("west");
	public static final BooleanProperty f_52313_ = BlockStateProperties.f_61362_;

	protected CrossCollisionBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	@Override
	public FluidState m_5888_(BlockState state)
	{
		return state.m_61143_(f_52313_) ? Fluids.f_76193_.m_76068_(false) : Fluids.f_76191_.m_76145_();
	}
}
