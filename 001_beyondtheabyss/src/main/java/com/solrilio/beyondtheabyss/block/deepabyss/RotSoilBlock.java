/*
 * Plain block with one enumerated property holding ten look variants, defaulting to the first.
 */
package com.solrilio.beyondtheabyss.block.deepabyss;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * Soil of the death valley; worldgen picks one of its look variants per block.
 */
public class RotSoilBlock extends Block
{
	/**
	 * The property is named soil_type, and its values are the lowercase names that m_7912_
	 * returns.
	 */
	public static final EnumProperty<SoilType> SOIL_TYPE = EnumProperty.m_61587_("soil_type", SoilType.class);
	
	public RotSoilBlock(BlockBehaviour.Properties pProperties)
	{
		super(pProperties);
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(SOIL_TYPE, SoilType.VARIANT_1));
	}
	
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) 
	{
		pBuilder.m_61104_(SOIL_TYPE);
	}
	
	public static enum SoilType implements StringRepresentable
	{
		VARIANT_1,
		VARIANT_2,
		VARIANT_3,
		VARIANT_4,
		VARIANT_5,
		VARIANT_6,
		VARIANT_7,
		VARIANT_8,
		VARIANT_9,
		VARIANT_10;

		@Override
		public String m_7912_()
		{
			// Names are lowercased under Locale.ROOT, so VARIANT_10 reads variant_10 whatever the
			// machine's locale. Renaming a constant changes that string for every data file that
			// uses it.
			return this.name().toLowerCase(Locale.ROOT);
		}
	}
}
