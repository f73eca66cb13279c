// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.LevelAccessor: what blocks see of a level.
package net.minecraft.world.level;

import net.minecraft.core.particles.ParticleOptions;

public interface LevelAccessor extends CommonLevelAccessor
{
	void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed);
}
