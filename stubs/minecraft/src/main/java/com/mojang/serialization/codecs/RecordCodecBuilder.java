// Stand-in for Mojang DataFixerUpper's com.mojang.serialization.codecs.RecordCodecBuilder: builds a MapCodec from fields and a constructor.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F>
{
	private final Function<O, F> getter;
	private final MapCodec<F> codec;

	public RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec)
	{
		this.getter = getter;
		this.codec = codec;
	}

	public static <O> MapCodec<O> mapCodec(Function<RecordCodecBuilder.Instance<O>, ? extends App<RecordCodecBuilder.Mu<O>, O>> builder)
	{
		return ((RecordCodecBuilder<O, O>) builder.apply(new Instance<>())).codec;
	}

	public static final class Mu<O> implements K1
	{
	}

	public static final class Instance<O> implements Applicative<RecordCodecBuilder.Mu<O>, Instance.Mu<O>>
	{
		public <T1> Products.P1<RecordCodecBuilder.Mu<O>, T1> group(App<RecordCodecBuilder.Mu<O>, T1> t1)
		{
			return new Products.P1<>(t1);
		}

		public <T1, T2, T3, T4> Products.P4<RecordCodecBuilder.Mu<O>, T1, T2, T3, T4> group(App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2, App<RecordCodecBuilder.Mu<O>, T3> t3, App<RecordCodecBuilder.Mu<O>, T4> t4)
		{
			return new Products.P4<>(t1, t2, t3, t4);
		}

		// Encodes each field through its getter; decodes each field and hands them to the constructor.
		@SuppressWarnings("unchecked")
		@Override
		public <R> App<RecordCodecBuilder.Mu<O>, R> build(List<? extends App<RecordCodecBuilder.Mu<O>, ?>> fields, Function<List<Object>, R> constructor)
		{
			List<RecordCodecBuilder<O, Object>> builders = (List<RecordCodecBuilder<O, Object>>) (List<?>) fields;
			MapCodec<R> codec = new MapCodec<R>()
			{
				@Override
				public void encode(R value, Map<String, Object> map)
				{
					for(RecordCodecBuilder<O, Object> field : builders)
					{
						field.codec.encode(field.getter.apply((O) value), map);
					}
				}

				// Here a missing or ill-formed field throws IllegalArgumentException, whereas
				// DataFixerUpper's record codecs return the failure inside a DataResult.
				@Override
				public R decode(Map<String, Object> map)
				{
					List<Object> values = new ArrayList<>();
					for(RecordCodecBuilder<O, Object> field : builders)
					{
						values.add(field.codec.decode(map));
					}
					return constructor.apply(values);
				}
			};
			return new RecordCodecBuilder<>(value -> (R) value, codec);
		}

		public static final class Mu<O> implements Applicative.Mu
		{
		}
	}
}
