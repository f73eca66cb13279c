// Stand-in for Minecraft 1.20.1's net.minecraft.world.damagesource.DamageType: a kind of damage, read from the data pack (only its message id is kept).
package net.minecraft.world.damagesource;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceLocation;

// Stand-in name (plain): the record component msgId.
public record DamageType(String msgId)
{
	private static final Pattern MESSAGE_ID = Pattern.compile("\"message_id\"\\s*:\\s*\"([^\"]*)\"");

	// Stand-in reader: the damage type in data/<namespace>/damage_type/<path>.json on the classpath.
	public static DamageType read(ResourceLocation name)
	{
		String path = "data/" + name.m_135827_() + "/damage_type/" + name.m_135815_() + ".json";
		try(InputStream in = DamageType.class.getClassLoader().getResourceAsStream(path))
		{
			Matcher matcher = in == null ? null : MESSAGE_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			if(matcher == null || !matcher.find())
			{
				throw new IllegalStateException("No damage type in " + path);
			}
			return new DamageType(matcher.group(1));
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
