// Stand-in for Forge 1.20.1's net.minecraftforge.fluids.FluidType: Forge's description of a fluid (a parameter type here).
package net.minecraftforge.fluids;

public class FluidType
{
}
