/*
 * Gives a plain entity the same optional owner id as AbstractOwnableBTAMonster: kept in synced
 * entity data, written to and read from the "Owner" key, and resolved to an entity by UUID when
 * asked. Unlike the monster class, its data and tag methods make no super calls, and its spawn
 * packet comes from NetworkHooks.
 */
package com.solrilio.beyondtheabyss.entity;

import com.solrilio.beyondtheabyss.util.BTAUtil;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public abstract class AbstractOwnableEntity<T extends Entity> extends Entity
{
	public static final EntityDataAccessor<Optional<UUID>> OWNER_UUID = SynchedEntityData.m_135353_(AbstractOwnableEntity.class, EntityDataSerializers.f_135041_);
	
	public AbstractOwnableEntity(EntityType<?> pEntityType, Level pLevel) 
	{
		super(pEntityType, pLevel);
	}
	
	@Override
	protected void m_8097_() 
	{
		// With no super call, OWNER_UUID is the only value this class registers.
		this.f_19804_.m_135372_(OWNER_UUID, Optional.empty());
	}
	
	@Override
	public void m_7380_(CompoundTag compound) 
	{
		if(this.f_19804_.m_135370_(OWNER_UUID).isPresent())
		{
			compound.m_128362_("Owner", this.f_19804_.m_135370_(OWNER_UUID).get());
		}
	}

	@Override
	public void m_7378_(CompoundTag compound) 
	{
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
			// Looked up by UUID on each call, with no scan over all entities as
			// AbstractOwnableBTAMonster does for tagged monsters.
			return (T) BTAUtil.getEntityByUUID(this.f_19853_, this.f_19804_.m_135370_(OWNER_UUID).get());
		}
		return null;
	}
	
    @Override
    public Packet<ClientGamePacketListener> m_5654_() 
    {
    	// Uses Forge's spawn packet so that clients can create this mod-defined entity type.
    	return NetworkHooks.getEntitySpawningPacket(this);
    }
}
