// Stand-in for Mojang's com.mojang.blaze3d.vertex.VertexConsumer: no vertices are drawn; each drawn model part is recorded.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public interface VertexConsumer
{
	// Stand-in: notes that the named part (or entity) was drawn under this pose.
	void record(String part, Matrix4f pose);
}
