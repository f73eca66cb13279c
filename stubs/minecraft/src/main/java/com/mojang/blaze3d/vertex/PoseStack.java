// Stand-in for Mojang's com.mojang.blaze3d.vertex.PoseStack: a stack of pose matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack
{
	private final Deque<PoseStack.Pose> poses = new ArrayDeque<>();

	public PoseStack()
	{
		this.poses.push(new PoseStack.Pose(new Matrix4f()));
	}

	public void m_85836_()
	{
		PoseStack.Pose last = this.poses.peek();
		this.poses.push(new PoseStack.Pose(new Matrix4f(last.pose)));
	}

	public void m_85849_()
	{
		if(this.poses.size() == 1)
		{
			throw new IllegalStateException("Pose stack underflow");
		}
		this.poses.pop();
	}

	public PoseStack.Pose m_85850_()
	{
		return this.poses.peek();
	}

	public void m_252880_(float x, float y, float z)
	{
		this.poses.peek().pose.translate(x, y, z);
	}

	public void m_85841_(float x, float y, float z)
	{
		this.poses.peek().pose.scale(x, y, z);
	}

	public void m_252781_(Quaternionf rotation)
	{
		this.poses.peek().pose.rotate(rotation);
	}

	/**
	 * Minecraft's Pose also carries a normal matrix that rotate and scale update; this stub keeps
	 * only the position matrix.
	 */
	public static final class Pose
	{
		final Matrix4f pose;

		Pose(Matrix4f pose)
		{
			this.pose = pose;
		}

		public Matrix4f m_252922_()
		{
			return this.pose;
		}
	}
}
