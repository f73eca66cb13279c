// Stand-in for Mojang DataFixerUpper's com.mojang.serialization.Codec: encodes a value to a plain form (Double, String, Map<String,Object>) and back.
package com.mojang.serialization;

import java.util.Map;
import java.util.function.Function;

public interface Codec<A>
{
	PrimitiveCodec<Double> DOUBLE = new PrimitiveCodec<Double>()
	{
		@Override
		public Object encode(Double value)
		{
			return value;
		}

		@Override
		public Double decode(Object form)
		{
			return ((Number) form).doubleValue();
		}
	};

	// Stand-in: the plain form of the value.
	Object encode(A value);

	// Stand-in: the value of a plain form; a form that does not fit throws IllegalArgumentException.
	A decode(Object form);

	// Stand-in: a codec from two functions.
	static <A> Codec<A> of(Function<? super A, Object> encoder, Function<Object, ? extends A> decoder)
	{
		return new Codec<A>()
		{
			@Override
			public Object encode(A value)
			{
				return encoder.apply(value);
			}

			@Override
			public A decode(Object form)
			{
				return decoder.apply(form);
			}
		};
	}

	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from)
	{
		return Codec.of(value -> this.encode(from.apply(value)), form -> to.apply(this.decode(form)));
	}

	default MapCodec<A> fieldOf(String name)
	{
		return new MapCodec<A>()
		{
			@Override
			public void encode(A value, Map<String, Object> map)
			{
				map.put(name, Codec.this.encode(value));
			}

			@Override
			public A decode(Map<String, Object> map)
			{
				// A missing key throws here; DataFixerUpper returns an error DataResult.
				if(!map.containsKey(name))
				{
					throw new IllegalArgumentException("No key " + name + " in " + map);
				}
				return Codec.this.decode(map.get(name));
			}
		};
	}
}
