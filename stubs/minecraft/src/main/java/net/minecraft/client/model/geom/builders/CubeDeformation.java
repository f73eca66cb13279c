// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.geom.builders.CubeDeformation: how much a box grows on each side.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation
{
	final float grow;

	public CubeDeformation(float grow)
	{
		this.grow = grow;
	}
}
