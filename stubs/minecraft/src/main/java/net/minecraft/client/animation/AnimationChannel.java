// Stand-in for Minecraft 1.20.1's net.minecraft.client.animation.AnimationChannel: keyframes for one property of a model part.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;

import org.joml.Vector3f;

public record AnimationChannel(AnimationChannel.Target target, Keyframe... keyframes)
{
	public interface Target
	{
		void m_232247_(ModelPart part, Vector3f value);
	}

	public interface Interpolation
	{
		// Writes into dest the value between keyframes[from] and keyframes[to] at progress delta, times scale.
		Vector3f m_232222_(Vector3f dest, float delta, Keyframe[] keyframes, int from, int to, float scale);
	}

	public static class Targets
	{
		public static final AnimationChannel.Target f_232250_ = (part, value) ->
		{
			part.f_104200_ += value.x();
			part.f_104201_ += value.y();
			part.f_104202_ += value.z();
		};
		public static final AnimationChannel.Target f_232251_ = (part, value) ->
		{
			part.f_104203_ += value.x();
			part.f_104204_ += value.y();
			part.f_104205_ += value.z();
		};
	}

	/**
	 * Only Catmull-Rom is given here; Minecraft also has linear interpolation.
	 */
	public static class Interpolations
	{
		// Catmull-Rom spline through the keyframes around the segment (ends repeated).
		public static final AnimationChannel.Interpolation f_232230_ = (dest, delta, keyframes, from, to, scale) ->
		{
			Vector3f p0 = keyframes[Math.max(0, from - 1)].target();
			Vector3f p1 = keyframes[from].target();
			Vector3f p2 = keyframes[to].target();
			Vector3f p3 = keyframes[Math.min(keyframes.length - 1, to + 1)].target();
			return dest.set(catmullRom(delta, p0.x(), p1.x(), p2.x(), p3.x()), catmullRom(delta, p0.y(), p1.y(), p2.y(), p3.y()), catmullRom(delta, p0.z(), p1.z(), p2.z(), p3.z())).mul(scale);
		};

		private static float catmullRom(float t, float p0, float p1, float p2, float p3)
		{
			return 0.5F * (2.0F * p1 + (p2 - p0) * t + (2.0F * p0 - 5.0F * p1 + 4.0F * p2 - p3) * t * t + (3.0F * p1 - p0 - 3.0F * p2 + p3) * t * t * t);
		}
	}
}
