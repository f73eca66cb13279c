// Stand-in for Mojang DataFixerUpper's com.mojang.serialization.PrimitiveCodec: a codec of a plain value.
package com.mojang.serialization;

public interface PrimitiveCodec<A> extends Codec<A>
{
}
