// Stand-in for Mojang's com.mojang.math.Axis: rotations about one axis.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis
{
	Axis f_252495_ = radians -> new Quaternionf().rotationX(-radians);
	Axis f_252392_ = radians -> new Quaternionf().rotationY(-radians);
	Axis f_252403_ = radians -> new Quaternionf().rotationZ(radians);

	Quaternionf rotation(float radians);

	default Quaternionf m_252977_(float degrees)
	{
		return this.rotation(degrees * ((float) Math.PI / 180.0F));
	}
}
