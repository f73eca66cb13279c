// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.material.FluidState: one state of a fluid.
package net.minecraft.world.level.material;

import com.google.common.collect.ImmutableMap;
import net.minecraft.world.level.block.state.StateHolder;
import net.minecraft.world.level.block.state.properties.Property;

public final class FluidState extends StateHolder<Fluid, FluidState>
{
	public FluidState(Fluid owner, ImmutableMap<Property<?>, Comparable<?>> values)
	{
		super(owner, values);
	}

	public Fluid m_76152_()
	{
		return this.f_61112_;
	}

	public boolean m_76178_()
	{
		return this.f_61112_ == Fluids.f_76191_;
	}
}
