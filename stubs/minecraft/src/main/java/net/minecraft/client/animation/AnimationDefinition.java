// Stand-in for Minecraft 1.20.1's net.minecraft.client.animation.AnimationDefinition: channels per bone name, length and looping.
package net.minecraft.client.animation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public record AnimationDefinition(float lengthInSeconds, boolean looping, Map<String, List<AnimationChannel>> boneAnimations)
{
	public static class Builder
	{
		private final float length;
		private boolean looping;
		private final Map<String, List<AnimationChannel>> animations = new LinkedHashMap<>();

		private Builder(float length)
		{
			this.length = length;
		}

		public static AnimationDefinition.Builder m_232275_(float length)
		{
			return new AnimationDefinition.Builder(length);
		}

		public AnimationDefinition.Builder m_232274_()
		{
			this.looping = true;
			return this;
		}

		public AnimationDefinition.Builder m_232279_(String bone, AnimationChannel channel)
		{
			this.animations.computeIfAbsent(bone, name -> new ArrayList<>()).add(channel);
			return this;
		}

		public AnimationDefinition m_232282_()
		{
			return new AnimationDefinition(this.length, this.looping, this.animations);
		}
	}
}
