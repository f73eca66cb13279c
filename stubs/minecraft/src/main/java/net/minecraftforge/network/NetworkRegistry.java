// Stand-in for Forge 1.20.1's net.minecraftforge.network.NetworkRegistry: makes a mod's network channel.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry
{
	// Client and server run the same code here, so each side must accept the channel's own version.
	public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions)
	{
		String version = networkProtocolVersion.get();
		if(!clientAcceptedVersions.test(version) || !serverAcceptedVersions.test(version))
		{
			throw new IllegalStateException("Channel " + name + " refuses its own version " + version);
		}
		return new SimpleChannel(name);
	}
}
