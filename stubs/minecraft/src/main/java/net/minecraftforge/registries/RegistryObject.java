// Stand-in for Forge 1.20.1's net.minecraftforge.registries.RegistryObject: a registered object, present once its registry is filled.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

/**
 * Equal only to itself; Forge's compare by name.
 */
public final class RegistryObject<T> implements Supplier<T>
{
	private final ResourceLocation name;
	private T value;

	RegistryObject(ResourceLocation name)
	{
		this.name = name;
	}

	void bind(T value)
	{
		this.value = value;
	}

	public ResourceLocation getId()
	{
		return this.name;
	}

	@Override
	public T get()
	{
		if(this.value == null)
		{
			throw new NullPointerException("Registry Object not present: " + this.name);
		}
		return this.value;
	}
}
