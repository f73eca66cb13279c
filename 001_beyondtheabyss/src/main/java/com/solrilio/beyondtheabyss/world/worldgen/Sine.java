/*
 * A density function that outputs the sine of another density function's value at the same
 * position. The codec reads that inner function from an argument field. The visitor method
 * rebuilds a Sine around the visited inner function before visiting the result.
 */
package com.solrilio.beyondtheabyss.world.worldgen;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

public record Sine(DensityFunction arg) implements DensityFunction 
{
	private static final MapCodec<Sine> MAP_CODEC = RecordCodecBuilder.mapCodec((instance) -> 
	{
		return instance.group(DensityFunction.f_208218_.fieldOf("argument").forGetter(Sine::arg)).apply(instance, Sine::new);
	});
	
	public static final KeyDispatchDataCodec<Sine> CODEC = KeyDispatchDataCodec.m_216238_(MAP_CODEC);
	
	private static double eval(double density) 
	{
		// StrictMath gives bit-identical results on every JVM, so terrain does not vary by
		// platform.
		return StrictMath.sin(density);
	}

	@Override
	public double m_207386_(FunctionContext pos) 
	{
		return eval(this.arg.m_207386_(pos));
	}

	@Override
	public void m_207362_(double[] densities, ContextProvider applier) 
	{
		// Array filling is handed to the provider, with this function as the one to evaluate.
		applier.m_207207_(densities, this);
	}

	@Override
	public DensityFunction m_207456_(Visitor visitor)
	{
		return visitor.m_214017_(new Sine(this.arg.m_207456_(visitor)));
	}

	@Override
	public double m_207402_() 
	{
		// The constant bounds of -1 and 1 hold for any input, because sine never leaves that
		// range.
		return -1.0D;
	}

	@Override
	public double m_207401_() 
	{
		return 1.0D;
	}

	@Override
	public KeyDispatchDataCodec<? extends DensityFunction> m_214023_()
	{
		return CODEC;
	}
}
