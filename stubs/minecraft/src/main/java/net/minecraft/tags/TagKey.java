// Stand-in for Minecraft 1.20.1's net.minecraft.tags.TagKey: a named tag of a registry; membership is read from data/<ns>/tags/<folder>/<path>.json.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location)
{
	/**
	 * Tags are loaded once on first use and kept for the JVM's life; Minecraft rebuilds them on
	 * each data reload.
	 */
	private static final Map<TagKey<?>, Set<ResourceLocation>> MEMBERS = new ConcurrentHashMap<>();
	private static final Set<String> LEGACY_FOLDERS = Set.of("block", "item", "entity_type", "fluid", "game_event");
	private static final Pattern STRING = Pattern.compile("\"([^\"]+)\"(\\s*:)?");

	public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location)
	{
		return new TagKey<>(registry, location);
	}

	// Stand-in lookup: whether the object registered under this name is in the tag.
	public boolean contains(@Nullable ResourceLocation name)
	{
		return name != null && MEMBERS.computeIfAbsent(this, TagKey::load).contains(name);
	}

	private static Set<ResourceLocation> load(TagKey<?> key)
	{
		Set<ResourceLocation> members = new HashSet<>();
		String folder = key.registry.m_135782_().m_135815_();
		// 1.20.1 keeps the older registries' tag folders plural (tags/blocks, tags/entity_types, ...).
		folder = LEGACY_FOLDERS.contains(folder) ? folder + "s" : folder;
		String path = "data/" + key.location.m_135827_() + "/tags/" + folder + "/" + key.location.m_135815_() + ".json";
		// Only the first file on the classpath is read, while Minecraft merges same-named tag
		// files from all data packs.
		try (InputStream in = TagKey.class.getClassLoader().getResourceAsStream(path))
		{
			if (in == null)
			{
				return members;
			}
			String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			int start = json.indexOf('[', json.indexOf("\"values\""));
			Matcher matcher = STRING.matcher(json.substring(start + 1, json.indexOf(']', start)));
			while (matcher.find())
			{
				String entry = matcher.group(1);
				if (matcher.group(2) != null)
				{
					continue;
				}
				if (entry.startsWith("#"))
				{
					members.addAll(load(new TagKey<>(key.registry, new ResourceLocation(entry.substring(1)))));
				}
				else
				{
					members.add(new ResourceLocation(entry));
				}
			}
		}
		catch (IOException e)
		{
			throw new IllegalStateException("Cannot read tag " + path, e);
		}
		return members;
	}
}
