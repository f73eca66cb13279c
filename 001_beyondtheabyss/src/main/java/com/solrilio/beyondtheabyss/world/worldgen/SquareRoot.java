package com.solrilio.beyondtheabyss.world.worldgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

public record SquareRoot(DensityFunction arg, double minOutput, double maxOutput, DensityFunction errorArg) implements DensityFunction 
{
	private static final MapCodec<SquareRoot> MAP_CODEC = RecordCodecBuilder.mapCodec((instance) -> 
	{
		// The min_output and max_output fields are stored and serialized but never read when
		// computing values or bounds.
		return instance.group(DensityFunction.f_208218_.fieldOf("argument").forGetter(SquareRoot::arg), Codec.DOUBLE.fieldOf("min_output").forGetter(SquareRoot::minOutput), Codec.DOUBLE.fieldOf("max_output").forGetter(SquareRoot::maxOutput), DensityFunction.f_208218_.fieldOf("error_argument").forGetter(SquareRoot::errorArg)).apply(instance, SquareRoot::new);
	});
	
	public static final KeyDispatchDataCodec<SquareRoot> CODEC = KeyDispatchDataCodec.m_216238_(MAP_CODEC);
	
	private static double eval(double density) 
	{
		return StrictMath.sqrt(density);
	}

	// Negative inputs fall back to the error argument instead of producing NaN
	@Override
	public double m_207386_(FunctionContext pos) 
	{
		double discriminantValue = this.arg.m_207386_(pos);
		if(discriminantValue < 0)
		{
			// The error argument is sampled at the same position, so it can vary across space
			// instead of being a constant.
			return this.errorArg.m_207386_(pos);
		}
		return eval(discriminantValue);
	}

	@Override
	public void m_207362_(double[] densities, ContextProvider applier) 
	{
		applier.m_207207_(densities, this);
	}

	@Override
	public DensityFunction m_207456_(Visitor visitor)
	{
		// Both child functions go through the visitor; leaving errorArg out would skip its wiring.
		return visitor.m_214017_(new SquareRoot(this.arg.m_207456_(visitor), this.minOutput, this.maxOutput, this.errorArg.m_207456_(visitor)));
	}

	@Override
	public double m_207402_() 
	{
		// If the argument's minimum is negative, the error argument's minimum is used instead of
		// sqrt of that minimum, together with sqrt(0) when the argument's range reaches zero.
		if(this.arg.m_207402_() < 0.0D)
		{
			return this.arg.m_207401_() < 0.0D ? this.errorArg.m_207402_() : Math.min(this.errorArg.m_207402_(), 0.0D);
		}
		return eval(this.arg.m_207402_());
	}

	@Override
	public double m_207401_() 
	{
		// A range that crosses zero takes the larger of the square root of its positive maximum
		// and the error argument's maximum.
		if(this.arg.m_207401_() < 0.0D)
		{
			return this.errorArg.m_207401_();
		}
		return this.arg.m_207402_() < 0.0D ? Math.max(eval(this.arg.m_207401_()), this.errorArg.m_207401_()) : eval(this.arg.m_207401_());
	}

	@Override
	public KeyDispatchDataCodec<? extends DensityFunction> m_214023_()
	{
		return CODEC;
	}
}
