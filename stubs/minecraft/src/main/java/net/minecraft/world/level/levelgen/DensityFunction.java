// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.levelgen.DensityFunction: a value at each block position.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;

import net.minecraft.util.KeyDispatchDataCodec;

public interface DensityFunction
{
	// Encodes a function as its registered type name plus its own fields; decodes through the type's codec.
	Codec<DensityFunction> f_208218_ = new DensityFunctionTypeCodec();

	double m_207386_(DensityFunction.FunctionContext context);

	void m_207362_(double[] densities, DensityFunction.ContextProvider provider);

	DensityFunction m_207456_(DensityFunction.Visitor visitor);

	double m_207402_();

	double m_207401_();

	KeyDispatchDataCodec<? extends DensityFunction> m_214023_();

	/**
	 * Unlike Minecraft's, this has no y accessor, so y is read only from SinglePointContext.
	 */
	interface FunctionContext
	{
		int m_207115_();

		int m_207113_();
	}

	// Stand-in name (plain) for one block position.
	record SinglePointContext(int blockX, int blockY, int blockZ) implements FunctionContext
	{
		@Override
		public int m_207115_()
		{
			return this.blockX;
		}

		@Override
		public int m_207113_()
		{
			return this.blockZ;
		}
	}

	interface ContextProvider
	{
		// Stand-in name (plain): the position of one slot of the array.
		FunctionContext forIndex(int index);

		default void m_207207_(double[] densities, DensityFunction function)
		{
			for(int i = 0; i < densities.length; i++)
			{
				densities[i] = function.m_207386_(this.forIndex(i));
			}
		}
	}

	interface Visitor
	{
		DensityFunction m_214017_(DensityFunction function);
	}
}
