/*
 * Wraps one block state as a surface-rule source that places that state, with a codec that reads
 * and writes it under a single result_state field. The constructor builds one
 * DeathValleySurfaceRule.StateRule up front.
 */
package com.solrilio.beyondtheabyss.world.worldgen;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.SurfaceRules;

public class DeathValleyRuleSource extends SurfaceRules implements SurfaceRules.RuleSource
{
	/**
	 * Decoding passes the parsed state to the constructor and encoding reads it back through
	 * resultState(), so these two must stay in step.
	 */
	public static final KeyDispatchDataCodec<DeathValleyRuleSource> CODEC = KeyDispatchDataCodec.m_216238_
	(
		BlockState.f_61039_.xmap(DeathValleyRuleSource::new, DeathValleyRuleSource::resultState).fieldOf("result_state")
	);
	
	private BlockState resultState;
	private DeathValleySurfaceRule.StateRule rule;
	
	public DeathValleyRuleSource(BlockState state)
	{
		this.resultState = state;
		this.rule = new DeathValleySurfaceRule.StateRule(state);
	}

	/**
	 * The context is ignored; every call returns the same rule instance.
	 */
	@Override
	public SurfaceRule apply(Context context) 
	{
		return this.rule;
	}

	@Override
	public KeyDispatchDataCodec<? extends RuleSource> m_213795_() 
	{
		return CODEC;
	}
	
	public BlockState resultState()
	{
		return this.resultState;
	}
}
