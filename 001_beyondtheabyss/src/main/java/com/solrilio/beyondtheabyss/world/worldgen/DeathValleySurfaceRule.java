/*
 * Holds the surface rule that DeathValleyRuleSource hands out. It returns its fixed block state at
 * every position, except that a rot soil state first gets a randomly chosen SOIL_TYPE.
 */
package com.solrilio.beyondtheabyss.world.worldgen;

import com.solrilio.beyondtheabyss.block.BTABlocks;
import com.solrilio.beyondtheabyss.block.deepabyss.RotSoilBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.RotSoilBlock.SoilType;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.SurfaceRules;

public class DeathValleySurfaceRule extends SurfaceRules 
{
	public static record StateRule(BlockState state) implements SurfaceRules.SurfaceRule
	{
		@Override
		public BlockState m_183550_(int x, int y, int z)
		{
			// The coordinates play no part; only the stored state decides whether the soil type is
			// randomized.
			if(this.state.m_60713_(BTABlocks.ROT_SOIL.get()))
			{
				return this.randomizeSoil(this.state);
			}
			return this.state;
		}
		
		// Mostly the plain variant; occasionally a random one from the common or the rare group
		public BlockState randomizeSoil(BlockState state)
		{
	    	SoilType type =  SoilType.VARIANT_1;
			// Each call draws afresh from Math.random, so the result follows neither position nor
			// world seed. About 10% of calls pick one of five types here, with floor(r*5) giving
			// an index from 0 to 4.
			if (Math.random() <= 0.1F)
			{
				List<SoilType> types = Arrays.asList(SoilType.VARIANT_2, SoilType.VARIANT_3, SoilType.VARIANT_4, SoilType.VARIANT_8, SoilType.VARIANT_9);
				int index = (int) Math.floor(Math.random() * types.size());
				type = types.get(index);
			}
			else if (Math.random() <= 0.05F)
			{
				List<SoilType> types = Arrays.asList(SoilType.VARIANT_5, SoilType.VARIANT_6, SoilType.VARIANT_7, SoilType.VARIANT_10);
				int index = (int) Math.floor(Math.random() * types.size());
				type = types.get(index);
			}
	        return state.m_61124_(RotSoilBlock.SOIL_TYPE, type);
		}
	}
}
