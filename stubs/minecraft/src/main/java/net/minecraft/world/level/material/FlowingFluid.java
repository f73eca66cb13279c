// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.material.FlowingFluid: a fluid with source states (the stand-in has no flow).
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public abstract class FlowingFluid extends Fluid
{
	public static final BooleanProperty f_75947_ = BooleanProperty.m_61465_("falling");

	protected FlowingFluid()
	{
		this.m_76142_(this.f_76104_.m_61090_().m_61124_(f_75947_, false));
	}

	@Override
	protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder)
	{
		builder.m_61104_(f_75947_);
	}

	public FluidState m_76068_(boolean falling)
	{
		return this.m_76145_().m_61124_(f_75947_, falling);
	}
}
