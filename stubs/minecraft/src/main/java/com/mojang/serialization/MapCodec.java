// Stand-in for Mojang DataFixerUpper's com.mojang.serialization.MapCodec: encodes a value as fields of a Map<String,Object>.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public abstract class MapCodec<A>
{
	// Stand-in: writes the value's fields into the map.
	public abstract void encode(A value, Map<String, Object> map);

	// Stand-in: reads the value from the map's fields.
	public abstract A decode(Map<String, Object> map);

	public static <A> MapCodec<A> unit(A value)
	{
		return new MapCodec<A>()
		{
			@Override
			public void encode(A ignored, Map<String, Object> map)
			{
			}

			@Override
			public A decode(Map<String, Object> map)
			{
				return value;
			}
		};
	}

	public final <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter)
	{
		return new RecordCodecBuilder<>(getter, this);
	}

	// The codec whose plain form is a map holding these fields.
	@SuppressWarnings("unchecked")
	public Codec<A> codec()
	{
		return Codec.of(value ->
		{
			Map<String, Object> map = new LinkedHashMap<>();
			this.encode(value, map);
			return map;
		}, form ->
		{
			if(!(form instanceof Map))
			{
				throw new IllegalArgumentException("Not a map: " + form);
			}
			return this.decode((Map<String, Object>) form);
		});
	}
}
