// Stand-in for Minecraft 1.20.1's net.minecraft.resources.ResourceLocation: a namespace:path name.
package net.minecraft.resources;

public class ResourceLocation
{
	private final String namespace;
	private final String path;

	/**
	 * No character check is made, unlike Minecraft, which throws on an invalid namespace or path.
	 */
	public ResourceLocation(String namespace, String path)
	{
		this.namespace = namespace;
		this.path = path;
	}

	public ResourceLocation(String id)
	{
		int colon = id.indexOf(':');
		this.namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
		this.path = colon < 0 ? id : id.substring(colon + 1);
	}

	// Added in later versions; the mod calls it, so the stand-in offers it.
	public static ResourceLocation fromNamespaceAndPath(String namespace, String path)
	{
		return new ResourceLocation(namespace, path);
	}

	public String m_135827_()
	{
		return this.namespace;
	}

	public String m_135815_()
	{
		return this.path;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof ResourceLocation loc && loc.namespace.equals(this.namespace) && loc.path.equals(this.path);
	}

	@Override
	public int hashCode()
	{
		return 31 * this.namespace.hashCode() + this.path.hashCode();
	}

	@Override
	public String toString()
	{
		return this.namespace + ":" + this.path;
	}
}
