// Stand-in for Minecraft 1.20.1's net.minecraft.server.level.ServerLevel: the server-side level.
package net.minecraft.server.level;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor
{
	public ServerLevel()
	{
		super(false);
	}

	public Iterable<Entity> m_8583_()
	{
		return this.getAllEntities();
	}

	/**
	 * Scans all entities; Minecraft looks the UUID up in a map.
	 */
	@Nullable
	public Entity m_8791_(UUID pUniqueId)
	{
		for(Entity entity : this.getAllEntities())
		{
			if(!entity.m_213877_() && entity.m_20148_().equals(pUniqueId))
			{
				return entity;
			}
		}
		return null;
	}
}
