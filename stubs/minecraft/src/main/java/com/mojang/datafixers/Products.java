// Stand-in for Mojang DataFixerUpper's com.mojang.datafixers.Products: groups of App values awaiting a constructor.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.datafixers.util.Function4;

import java.util.List;
import java.util.function.Function;

public interface Products
{
	final class P1<F extends K1, T1>
	{
		private final App<F, T1> t1;

		public P1(App<F, T1> t1)
		{
			this.t1 = t1;
		}

		/**
		 * DataFixerUpper maps the function over t1 through the applicative; this stub instead
		 * passes t1 to build as a one-element list.
		 */
		@SuppressWarnings("unchecked")
		public <R> App<F, R> apply(Applicative<F, ?> instance, Function<T1, R> function)
		{
			return instance.build(List.of(this.t1), values -> function.apply((T1) values.get(0)));
		}
	}

	final class P4<F extends K1, T1, T2, T3, T4>
	{
		private final App<F, T1> t1;
		private final App<F, T2> t2;
		private final App<F, T3> t3;
		private final App<F, T4> t4;

		public P4(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4)
		{
			this.t1 = t1;
			this.t2 = t2;
			this.t3 = t3;
			this.t4 = t4;
		}

		@SuppressWarnings("unchecked")
		public <R> App<F, R> apply(Applicative<F, ?> instance, Function4<T1, T2, T3, T4, R> function)
		{
			return instance.build(List.of(this.t1, this.t2, this.t3, this.t4), values -> function.apply((T1) values.get(0), (T2) values.get(1), (T3) values.get(2), (T4) values.get(3)));
		}
	}
}
