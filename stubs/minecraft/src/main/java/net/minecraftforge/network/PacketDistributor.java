// Stand-in for Forge 1.20.1's net.minecraftforge.network.PacketDistributor: whom a message goes to.
package net.minecraftforge.network;

public class PacketDistributor<T>
{
	// Every client; the stand-in has one, the local Minecraft.
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

	public PacketDistributor.PacketTarget noArg()
	{
		return new PacketDistributor.PacketTarget();
	}

	public static class PacketTarget
	{
	}
}
