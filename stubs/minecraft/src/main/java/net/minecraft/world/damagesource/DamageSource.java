// Stand-in for Minecraft 1.20.1's net.minecraft.world.damagesource.DamageSource: the kind of damage and the entity that caused it.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;

public class DamageSource
{
	private final Holder<DamageType> type;
	@Nullable
	private final Entity causingEntity;

	public DamageSource(Holder<DamageType> pType, @Nullable Entity pCausingEntity)
	{
		this.type = pType;
		this.causingEntity = pCausingEntity;
	}

	public String m_19385_()
	{
		return this.type.m_203334_().msgId();
	}

	@Nullable
	public Entity m_7639_()
	{
		return this.causingEntity;
	}
}
