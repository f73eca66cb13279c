// Stand-in for Forge 1.20.1's net.minecraftforge.common.extensions.IForgeEntity: Forge's additions to Entity.
package net.minecraftforge.common.extensions;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.fluids.FluidType;

public interface IForgeEntity
{
	default boolean isPushedByFluid(FluidType pType)
	{
		return ((Entity)this).m_6063_();
	}
}
