// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.material.Fluid: a fluid type with its states.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.StateDefinition;

public abstract class Fluid
{
	protected final StateDefinition<Fluid, FluidState> f_76104_;
	private FluidState defaultFluidState;

	protected Fluid()
	{
		StateDefinition.Builder<Fluid, FluidState> builder = new StateDefinition.Builder<>(this);
		this.m_7180_(builder);
		this.f_76104_ = builder.create(FluidState::new);
		this.m_76142_(this.f_76104_.m_61090_());
	}

	protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder)
	{
	}

	protected final void m_76142_(FluidState state)
	{
		this.defaultFluidState = state;
	}

	public final FluidState m_76145_()
	{
		return this.defaultFluidState;
	}
}
