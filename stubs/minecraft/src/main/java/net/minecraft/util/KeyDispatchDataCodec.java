// Stand-in for Minecraft 1.20.1's net.minecraft.util.KeyDispatchDataCodec: the codec a registered type is dispatched to.
package net.minecraft.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public record KeyDispatchDataCodec<A>(Codec<A> f_216232_)
{
	public static <A> KeyDispatchDataCodec<A> m_216238_(MapCodec<A> codec)
	{
		return new KeyDispatchDataCodec<>(codec.codec());
	}
}
