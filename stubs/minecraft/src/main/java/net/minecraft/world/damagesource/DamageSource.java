// Stand-in for Minecraft 1.20.1's net.minecraft.world.damagesource.DamageSource: the kind of damage (by name) and the entity that caused it.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class DamageSource
{
	private final String msgId;
	@Nullable
	private final Entity causingEntity;

	public DamageSource(String pMsgId, @Nullable Entity pCausingEntity)
	{
		this.msgId = pMsgId;
		this.causingEntity = pCausingEntity;
	}

	public String m_19385_()
	{
		return this.msgId;
	}

	@Nullable
	public Entity m_7639_()
	{
		return this.causingEntity;
	}
}
