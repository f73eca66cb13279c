/*
 * A parameterless density function that returns a coordinate read from the evaluation context, so
 * other functions can vary along that axis. Its unit codec reads and writes no fields and always
 * decodes to one shared instance.
 */
package com.solrilio.beyondtheabyss.world.worldgen;

import com.mojang.serialization.MapCodec;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

public class XPos implements DensityFunction
{
    private static final MapCodec<XPos> MAP_CODEC = MapCodec.unit(new XPos());
    public static final KeyDispatchDataCodec<XPos> CODEC = KeyDispatchDataCodec.m_216238_(MAP_CODEC);

    @Override
    public double m_207386_(FunctionContext pos)
    {
        return pos.m_207115_();
    }

    @Override
    public void m_207362_(double[] array, ContextProvider applier) {
        applier.m_207207_(array, this);
    }

    @Override
    public DensityFunction m_207456_(Visitor visitor) {
        // There is no inner function to visit, so the visitor is given a fresh XPos.
        return visitor.m_214017_(new XPos());
    }
    
    @Override
    public double m_207402_() {
        // The bounds are fixed at -3.0E7 and 3.0E7 because nothing here narrows the coordinate.
        return -3.0E7;
    }

    @Override
    public double m_207401_() {
        return 3.0E7;
    }

    @Override
    public KeyDispatchDataCodec<? extends DensityFunction> m_214023_() {
        return CODEC;
    }
}
