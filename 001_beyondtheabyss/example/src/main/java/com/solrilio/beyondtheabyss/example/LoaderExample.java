package com.solrilio.beyondtheabyss.example;

import com.solrilio.beyondtheabyss.BeyondTheAbyss;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.MappedRegistry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.javafmlmod.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Does the host's part: loads the mod through the stand-in loader as Forge would, then prints every
 * name the mod registered with the class of its object, and the renderer of each entity type.
 */
public class LoaderExample
{
	/**
	 * The raw casts are needed because each registry key carries its own value type, which this
	 * loop cannot name.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static void main(String[] args)
	{
		// Loading comes first so that the loops below find the entries the mod registered.
		StandInLoader.load(BeyondTheAbyss.class);
		for(ResourceKey<?> key : MappedRegistry.keys())
		{
			MappedRegistry<?> registry = MappedRegistry.of((ResourceKey) key);
			for(Object value : registry.getValues())
			{
				ResourceLocation name = ((MappedRegistry<Object>) registry).m_7981_(value);
				// Only names in the mod's namespace are printed; entries of every other namespace
				// are skipped.
				if(name.m_135827_().equals(BeyondTheAbyss.MODID))
				{
					System.out.println(key.m_135782_() + " " + name + " -> " + value.getClass().getName());
				}
			}
		}
		Level level = new Level(true);
		for(EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues())
		{
			ResourceLocation name = ForgeRegistries.ENTITY_TYPES.getKey(type);
			// A type of another namespace yields null here, so the check below skips it along with
			// any type that builds no entity.
			Entity entity = name.m_135827_().equals(BeyondTheAbyss.MODID) ? type.m_20615_(level) : null;
			if(entity != null)
			{
				EntityRenderer<?> renderer = Minecraft.m_91087_().m_91290_().m_114382_(entity);
				// Types without a renderer of their own get the host's plain one.
				System.out.println("entity " + name + " " + entity.getClass().getName() + " renderer " + (renderer.getClass().isAnonymousClass() ? "none" : renderer.getClass().getName()));
			}
		}
	}
}
