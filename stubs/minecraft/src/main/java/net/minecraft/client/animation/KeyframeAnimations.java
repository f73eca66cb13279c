// Stand-in for Minecraft 1.20.1's net.minecraft.client.animation.KeyframeAnimations: applies an animation's channels to the named model parts.
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;

import org.joml.Vector3f;

public class KeyframeAnimations
{
	// Bones are found under the model's root by part name.
	public static void m_232319_(HierarchicalModel<?> model, AnimationDefinition definition, long elapsedMillis, float scale, Vector3f cache)
	{
		ModelPart root = model.m_142109_();
		float seconds = elapsedMillis / 1000.0F;
		if(definition.looping() && definition.lengthInSeconds() > 0.0F)
		{
			seconds %= definition.lengthInSeconds();
		}
		for(Map.Entry<String, List<AnimationChannel>> bone : definition.boneAnimations().entrySet())
		{
			ModelPart part = root.m_171331_().filter(p -> p != root && bone.getKey().equals(p.name())).findFirst().orElse(null);
			if(part == null)
			{
				continue;
			}
			for(AnimationChannel channel : bone.getValue())
			{
				Keyframe[] keyframes = channel.keyframes();
				int from = 0;
				while(from + 1 < keyframes.length && keyframes[from + 1].timestamp() <= seconds)
				{
					from++;
				}
				int to = Math.min(keyframes.length - 1, from + 1);
				float span = keyframes[to].timestamp() - keyframes[from].timestamp();
				float delta = to == from || span <= 0.0F ? 0.0F : Math.max(0.0F, Math.min(1.0F, (seconds - keyframes[from].timestamp()) / span));
				keyframes[to].interpolation().m_232222_(cache, delta, keyframes, from, to, scale);
				channel.target().m_232247_(part, cache);
			}
		}
	}

	public static Vector3f m_253126_(float x, float y, float z)
	{
		return new Vector3f(x, -y, z);
	}

	public static Vector3f m_253186_(float x, float y, float z)
	{
		return new Vector3f(x * ((float) Math.PI / 180.0F), y * ((float) Math.PI / 180.0F), z * ((float) Math.PI / 180.0F));
	}
}
