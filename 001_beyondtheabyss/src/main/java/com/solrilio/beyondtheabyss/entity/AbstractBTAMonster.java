/*
 * Shared monster base that adds one synced Vec3 entry, read and written through getLastLookPos and
 * setLastLookPos. It also declares an abstract mob type that every subclass must name, and a
 * factory for a multipart builder bound to the monster.
 */
package com.solrilio.beyondtheabyss.entity;

import com.solrilio.beyondtheabyss.misc.BTAEntityDataSerializers;
import com.solrilio.beyondtheabyss.misc.BTAMobType;
import com.solrilio.solomonlib.multipart.EntityPartBuilder;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Base of the mod's monsters: an animatable monster with its own mob type, a multipart builder and
 * a synced last look position (zero while unset).
 */
public abstract class AbstractBTAMonster extends AbstractAnimatableMonster
{
	/**
	 * Built when the class is initialized and calls VEC3.get() at that moment, so the serializer
	 * register must be filled before any subclass loads.
	 */
	public static final EntityDataAccessor<Vec3> LAST_LOOK_POS = SynchedEntityData.m_135353_(AbstractBTAMonster.class, BTAEntityDataSerializers.VEC3.get());
	
	public AbstractBTAMonster(EntityType<? extends AbstractBTAMonster> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
	}
	
	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		// The superclass's entries are defined first, and this entry then starts at Vec3.f_82478_
		// until a setter call changes it.
		this.f_19804_.m_135372_(LAST_LOOK_POS, Vec3.f_82478_);
	}
	
	public abstract BTAMobType getBTAMobType();
	
	public EntityPartBuilder<? extends AbstractBTAMonster> createBuilder()
	{
		// Each call returns a new builder over this monster.
		return new EntityPartBuilder<>(this);
	}
	
	public void setLastLookPos(Vec3 pPos)
	{
		this.f_19804_.m_135381_(LAST_LOOK_POS, pPos);
	}
	
	public Vec3 getLastLookPos()
	{
		return this.f_19804_.m_135370_(LAST_LOOK_POS);
	}
}
