/*
 * Keeps an optional owner UUID for a monster in synced entity data, writes it to and reads it from
 * the "Owner" key of a CompoundTag, and turns it back into a live entity on request. setOwner
 * stores only the id, the tag methods carry that id across saves, and getOwner looks the entity up
 * again on every call rather than caching it.
 */
package com.solrilio.beyondtheabyss.entity;

import com.solrilio.beyondtheabyss.misc.BTATags;
import com.solrilio.beyondtheabyss.util.BTAUtil;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractOwnableBTAMonster<T extends AbstractBTAMonster> extends AbstractBTAMonster
{
	public static final EntityDataAccessor<Optional<UUID>> OWNER_UUID = SynchedEntityData.m_135353_(AbstractOwnableBTAMonster.class, EntityDataSerializers.f_135041_);
	
	public AbstractOwnableBTAMonster(EntityType<? extends AbstractBTAMonster> pEntityType, Level pLevel) 
	{
		super(pEntityType, pLevel);
	}
	
	@Override
	protected void m_8097_() 
	{
		super.m_8097_();
		// Starts empty, so an unowned monster writes no Owner key and getOwner returns null.
		this.f_19804_.m_135372_(OWNER_UUID, Optional.empty());
	}
	
	@Override
	public void m_7380_(CompoundTag compound) 
	{
		super.m_7380_(compound);
		if(this.f_19804_.m_135370_(OWNER_UUID).isPresent())
		{
			compound.m_128362_("Owner", this.f_19804_.m_135370_(OWNER_UUID).get());
		}
	}

	@Override
	public void m_7378_(CompoundTag compound) 
	{
		super.m_7378_(compound);
		// Without an Owner key the id keeps its current value, which is empty for a freshly built
		// entity.
		if(compound.m_128403_("Owner"))
		{
			this.f_19804_.m_135381_(OWNER_UUID, Optional.of(compound.m_128342_("Owner")));
		}
	}
	
	public void setOwner(T owner)
	{
		if(owner == null)
		{
			this.f_19804_.m_135381_(OWNER_UUID, Optional.empty());
		}
		else
		{
			this.f_19804_.m_135381_(OWNER_UUID, Optional.of(owner.m_20148_()));
		}
	}
	
	@Nullable
	@SuppressWarnings("unchecked")
	public T getOwner()
	{
		if(this.f_19804_.m_135370_(OWNER_UUID).isPresent())
		{
			//force-ticking entities search all entities for the owner first
			if(this.m_6095_().m_204039_(BTATags.BTAEntity.FORCE_TICKING))
			{
				for(Entity entity : BTAUtil.getAllEntities(this.f_19853_))
				{
					if(entity.m_20148_().equals(this.f_19804_.m_135370_(OWNER_UUID).get()))
					{
						return (T) entity;
					}
				}
			}
			// Used for untagged monsters, and for tagged ones when the full scan finds no match;
			// the cast assumes the entity with this id is of type T.
			return (T) BTAUtil.getEntityByUUID(this.f_19853_, this.f_19804_.m_135370_(OWNER_UUID).get());
		}
		return null;
	}
}
