// Stand-in helper for Minecraft 1.20.1's density function codec: dispatches on the type registered in worldgen/density_function_type.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

class DensityFunctionTypeCodec implements Codec<DensityFunction>
{
	static final ResourceKey<Registry<Codec<? extends DensityFunction>>> TYPES = ResourceKey.m_135788_(new ResourceLocation("worldgen/density_function_type"));

	@SuppressWarnings("unchecked")
	@Override
	public Object encode(DensityFunction function)
	{
		Codec<DensityFunction> codec = (Codec<DensityFunction>) function.m_214023_().f_216232_();
		ResourceLocation type = MappedRegistry.of(TYPES).m_7981_(codec);
		if(type == null)
		{
			throw new IllegalArgumentException("Unregistered density function type of " + function);
		}
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("type", type.toString());
		map.putAll((Map<String, Object>) codec.encode(function));
		return map;
	}

	@Override
	public DensityFunction decode(Object form)
	{
		// Minecraft's density function codec also reads a bare number as a constant and a string
		// as a registered function's name; here only a map with a string type decodes.
		if(!(form instanceof Map<?, ?> map) || !(map.get("type") instanceof String type))
		{
			throw new IllegalArgumentException("Not a typed density function: " + form);
		}
		Codec<? extends DensityFunction> codec = MappedRegistry.of(TYPES).m_7745_(new ResourceLocation(type));
		if(codec == null)
		{
			throw new IllegalArgumentException("Unknown density function type " + type);
		}
		return codec.decode(form);
	}
}
