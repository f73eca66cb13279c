// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.RenderType: names how something is drawn, with its texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public abstract class RenderType
{
	private final String name;
	private final ResourceLocation texture;

	protected RenderType(String name, ResourceLocation texture)
	{
		this.name = name;
		this.texture = texture;
	}

	/**
	 * Each of these three factories makes a new, unequal instance per call, while vanilla caches
	 * one per texture.
	 */
	public static RenderType m_110473_(ResourceLocation texture)
	{
		return new RenderType("entity_translucent", texture)
		{
		};
	}

	public static RenderType m_110458_(ResourceLocation texture)
	{
		return new RenderType("entity_cutout_no_cull", texture)
		{
		};
	}

	public static RenderType m_110488_(ResourceLocation texture)
	{
		return new RenderType("eyes", texture)
		{
		};
	}

	// Stand-in: the kind of render type, e.g. "entity_translucent".
	public String name()
	{
		return this.name;
	}

	public ResourceLocation texture()
	{
		return this.texture;
	}

	@Override
	public String toString()
	{
		return this.name + "[" + this.texture + "]";
	}
}
