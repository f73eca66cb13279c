// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.MultiBufferSource: hands out one consumer per render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public interface MultiBufferSource
{
	VertexConsumer m_6299_(RenderType type);

	// Stand-in: a buffer source that records what is drawn, in order, for a run to read back.
	class Recorder implements MultiBufferSource
	{
		public final List<Drawn> drawn = new ArrayList<>();

		@Override
		public VertexConsumer m_6299_(RenderType type)
		{
			return (part, pose) -> this.drawn.add(new Drawn(type, part, pose));
		}
	}

	// One drawn part: its render type (with texture), its part name and its pose matrix.
	record Drawn(RenderType type, String part, Matrix4f pose)
	{
	}
}
