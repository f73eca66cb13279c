// Stand-in for Minecraft 1.20.1's net.minecraft.util.RandomSource: a random number source over java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource
{
	int m_188503_(int bound);

	double m_188583_();

	float m_188501_();

	double m_188500_();

	default int m_216339_(int min, int max)
	{
		return min + this.m_188503_(max - min + 1);
	}

	static RandomSource m_216327_()
	{
		return m_216335_(new Random().nextLong());
	}

	static RandomSource m_216335_(long seed)
	{
		Random random = new Random(seed);
		return new RandomSource()
		{
			@Override
			public int m_188503_(int bound)
			{
				return random.nextInt(bound);
			}

			@Override
			public double m_188583_()
			{
				return random.nextGaussian();
			}

			@Override
			public float m_188501_()
			{
				return random.nextFloat();
			}

			@Override
			public double m_188500_()
			{
				return random.nextDouble();
			}
		};
	}
}
