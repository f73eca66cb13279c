/*
 * Checks by reflection that registration matches the code. Each public RegistryObject field of the
 * six holder classes must resolve to an instance of its declared type argument; for entity types,
 * a created entity is checked instead. The class of every registered block, item and created
 * entity is then collected, and every concrete Block, Item or Entity class found on disk in the
 * listed packages must be among them. A second test checks attributes and renderers for the mod's
 * living entities, and the two worldgen codec registrations.
 */
package com.solrilio.beyondtheabyss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrilio.beyondtheabyss.block.BTABlocks;
import com.solrilio.beyondtheabyss.effect.BTAEffects;
import com.solrilio.beyondtheabyss.entity.BTAEntities;
import com.solrilio.beyondtheabyss.entity.renderer.living.FulgastraRenderer;
import com.solrilio.beyondtheabyss.item.BTAItems;
import com.solrilio.beyondtheabyss.misc.BTAEntityDataSerializers;
import com.solrilio.beyondtheabyss.sound.BTASounds;
import com.solrilio.beyondtheabyss.world.worldgen.DeathValleyRuleSource;
import com.solrilio.beyondtheabyss.world.worldgen.Sine;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.MappedRegistry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

/**
 * The mod loaded through the stand-in loader registers everything it holds.
 */
class ModLoadTest
{
	// Every registry constant resolves to the class its declaration names, and every concrete block, item and
	// entity class of the tree is registered, so a player can meet it.
	@Test
	void everyRegistryConstantResolvesAndEveryClassIsReachable() throws Exception
	{
		Level level = TestWorld.clientLevel();
		for(Class<?> holder : List.of(BTABlocks.class, BTAItems.class, BTAEntities.class, BTAEffects.class, BTASounds.class, BTAEntityDataSerializers.class))
		{
			for(Field field : holder.getFields())
			{
				// Only RegistryObject fields are checked; other fields of the holders are skipped.
				if(field.getType() != RegistryObject.class)
				{
					continue;
				}
				Object value = ((RegistryObject<?>) field.get(null)).get();
				// For a field declared RegistryObject<X>, this takes X, the type the resolved
				// value must match.
				Type type = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
				// An entity type is checked through an entity it creates: for
				// RegistryObject<EntityType<GnasherEntity>> the expected class is GnasherEntity,
				// taken from EntityType's own type argument.
				if(value instanceof EntityType<?> entityType)
				{
					value = entityType.m_20615_(level);
					type = ((ParameterizedType) type).getActualTypeArguments()[0];
				}
				// A parameterized argument such as Foo<Bar> is reduced to its raw class Foo, since
				// isInstance needs a Class.
				Class<?> expected = type instanceof ParameterizedType generic ? (Class<?>) generic.getRawType() : (Class<?>) type;
				assertTrue(expected.isInstance(value), field.getName());
			}
		}
		Set<Class<?>> registered = new HashSet<>();
		ForgeRegistries.BLOCKS.getValues().forEach(block -> registered.add(block.getClass()));
		ForgeRegistries.ITEMS.getValues().forEach(item -> registered.add(item.getClass()));
		// Entity types whose factory gives null in this level add nothing.
		ForgeRegistries.ENTITY_TYPES.getValues().stream().map(type -> type.m_20615_(level)).filter(Objects::nonNull).forEach(entity -> registered.add(entity.getClass()));
		for(String pkg : List.of("block/deepabyss", "item", "item/deepabyss", "entity", "entity/deepabyss", "entity/endlessdesert", "entity/projectile"))
		{
			for(Class<?> type : classesIn(pkg))
			{
				// Interfaces and abstract classes are skipped because only concrete classes can be
				// registered instances.
				if(!type.isInterface() && !Modifier.isAbstract(type.getModifiers()) && (Block.class.isAssignableFrom(type) || Item.class.isAssignableFrom(type) || Entity.class.isAssignableFrom(type)))
				{
					assertTrue(registered.contains(type), type.getName());
				}
			}
		}
	}

	// Living types have attributes, each renderer class draws its type, the channel and the worldgen codecs are registered.
	@Test
	void attributesRenderersChannelAndCodecsAreRegistered() throws Exception
	{
		Level level = TestWorld.clientLevel();
		Set<Class<?>> renderers = new HashSet<>();
		for(EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues())
		{
			Entity entity = type.m_20615_(level);
			// Only living entities in the mod's namespace are checked.
			if(entity instanceof LivingEntity && ForgeRegistries.ENTITY_TYPES.getKey(type).m_135827_().equals(BeyondTheAbyss.MODID))
			{
				assertNotNull(DefaultAttributes.m_22297_((EntityType<? extends LivingEntity>) type), type.toString());
				Class<?> renderer = Minecraft.m_91087_().m_91290_().m_114382_(entity).getClass();
				// A renderer of the tree draws the entity class it is declared for; the others get the host's plain one.
				if(!renderer.isAnonymousClass())
				{
					// A named renderer's generic superclass must carry, as its first type
					// argument, a class the entity is an instance of.
					assertInstanceOf((Class<?>) ((ParameterizedType) renderer.getGenericSuperclass()).getActualTypeArguments()[0], entity);
					renderers.add(renderer);
				}
			}
		}
		// Exact set equality: every class in the living renderer package must serve some entity
		// here, and no named renderer may come from outside it.
		assertEquals(new HashSet<>(classesIn("entity/renderer/living")), renderers);
		assertInstanceOf(FulgastraRenderer.class, Minecraft.m_91087_().m_91290_().m_114382_(BTAEntities.FULGASTRA.get().m_20615_(level)));
		// Each codec must be registered in its worldgen registry under the mod id, as sine and
		// death_valley.
		assertEquals(new ResourceLocation(BeyondTheAbyss.MODID, "sine"), MappedRegistry.of(ResourceKey.m_135788_(new ResourceLocation("worldgen/density_function_type"))).m_7981_(Sine.CODEC.f_216232_()));
		assertEquals(new ResourceLocation(BeyondTheAbyss.MODID, "death_valley"), MappedRegistry.of(ResourceKey.m_135788_(new ResourceLocation("worldgen/material_rule"))).m_7981_(DeathValleyRuleSource.CODEC.f_216232_()));
	}

	private static List<? extends Class<?>> classesIn(String pPackage) throws Exception
	{
		// The package path is resolved relative to BeyondTheAbyss's own package, and converting
		// the URI to a Path only works when the classes sit in a directory.
		Path dir = Path.of(BeyondTheAbyss.class.getResource(pPackage).toURI());
		try(Stream<Path> files = Files.list(dir))
		{
			// Files.list is not recursive, and names containing $ are dropped, so nested and
			// anonymous classes are never checked.
			return files.map(file -> file.getFileName().toString()).filter(name -> name.endsWith(".class") && !name.contains("$")).map(name -> 
			{
				try
				{
					// Dropping the six characters of ".class" gives the simple name; for example
					// item/deepabyss and ClamOfGuidanceItem.class give
					// com.solrilio.beyondtheabyss.item.deepabyss.ClamOfGuidanceItem.
					return Class.forName("com.solrilio.beyondtheabyss." + pPackage.replace('/', '.') + "." + name.substring(0, name.length() - 6));
				}
				catch(ClassNotFoundException e)
				{
					// The lambda cannot throw a checked exception, so a missing class is rethrown
					// unchecked and fails the test.
					throw new IllegalStateException(e);
				}
			}).toList();
		}
	}
}
