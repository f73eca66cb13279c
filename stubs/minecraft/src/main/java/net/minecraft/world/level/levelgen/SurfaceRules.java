// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.levelgen.SurfaceRules: the types of surface rules.
package net.minecraft.world.level.levelgen;

import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.block.state.BlockState;

public class SurfaceRules
{
	public interface RuleSource extends Function<SurfaceRules.Context, SurfaceRules.SurfaceRule>
	{
		KeyDispatchDataCodec<? extends SurfaceRules.RuleSource> m_213795_();
	}

	protected interface SurfaceRule
	{
		@Nullable
		BlockState m_183550_(int x, int y, int z);
	}

	// The surface generation context a rule source is built in; the stand-in generates no terrain, so it holds nothing.
	protected static final class Context
	{
	}
}
