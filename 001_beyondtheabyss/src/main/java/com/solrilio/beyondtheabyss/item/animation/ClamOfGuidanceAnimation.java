/*
 * Holds a half-second animation that swings the "upper" part of the clam model open.
 */
package com.solrilio.beyondtheabyss.item.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

public class ClamOfGuidanceAnimation
{
	/**
	 * The channel moves from 0 at 0 s to -95 degrees on the first axis at 0.5 s, which matches the
	 * 0.5 s length, so the pose ends exactly on the last keyframe.
	 */
	public static final AnimationDefinition CLAM_OPEN = AnimationDefinition.Builder.m_232275_(0.5F).m_232279_("upper", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[] {

			new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F),
					AnimationChannel.Interpolations.f_232230_),

			new Keyframe(0.5F, KeyframeAnimations.m_253186_(-95.0F, 0.0F, 0.0F),
					AnimationChannel.Interpolations.f_232230_),
			}))
			.m_232282_();
}
