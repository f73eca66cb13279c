// Stand-in for Mojang DataFixerUpper's com.mojang.datafixers.kinds.Applicative: combines several App values into one.
package com.mojang.datafixers.kinds;

import java.util.List;
import java.util.function.Function;

public interface Applicative<F extends K1, Mu extends Applicative.Mu>
{
	// Stand-in: one App from the given ones and a function of their values, in order.
	<R> App<F, R> build(List<? extends App<F, ?>> values, Function<List<Object>, R> combine);

	interface Mu
	{
	}
}
