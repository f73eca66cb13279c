// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.Blocks: the few vanilla blocks the mod names, registered under their names.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks
{
	public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.m_284310_().air()));
	public static final Block f_50069_ = register("stone", new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5F, 6.0F)));
	/**
	 * Always reports a still water source, whatever its state; Minecraft's water is a liquid block
	 * whose fluid state follows its level.
	 */
	public static final Block f_49990_ = register("water", new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283864_).liquid())
	{
		@Override
		public FluidState m_5888_(BlockState state)
		{
			return Fluids.f_76193_.m_76068_(false);
		}
	});

	private static Block register(String name, Block block)
	{
		return ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
	}
}
