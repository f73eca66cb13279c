/*
 * Stores a spine worm part's link to its head and its place in the chain as synced data and saves
 * both to the entity tag. On each server tick, the part kills itself once its head can be found
 * and is dead.
 */
package com.solrilio.beyondtheabyss.entity.deepabyss;

import com.solrilio.beyondtheabyss.entity.AbstractBTAMonster;
import com.solrilio.beyondtheabyss.misc.MobClassification;
import com.solrilio.beyondtheabyss.util.BTAUtil;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A part of the spine worm: linked to its head by UUID, with its place (index) in the head's
 * chain; a part dies with its head.
 */
public abstract class AbstractSpineWormPart extends AbstractBTAMonster
{
	/**
	 * Stays empty until setHead is called or a saved Head is loaded.
	 */
	public static final EntityDataAccessor<Optional<UUID>> HEAD = SynchedEntityData.m_135353_(AbstractSpineWormPart.class, EntityDataSerializers.f_135041_);
	public static final EntityDataAccessor<Integer> INDEX = SynchedEntityData.m_135353_(AbstractSpineWormPart.class, EntityDataSerializers.f_135028_);
	
	public AbstractSpineWormPart(EntityType<? extends AbstractSpineWormPart> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
	}
	
	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		this.f_19804_.m_135372_(HEAD, Optional.empty());
		this.f_19804_.m_135372_(INDEX, 0);
	}
	
	@Override
	public void m_8119_()
	{
		super.m_8119_();
		AbstractSpineWormPart head = this.getHead();
		// Acts only on the server, and only when the head resolves; if no entity can be found for
		// the UUID, the part stays alive.
		if(!this.f_19853_.f_46443_ && head != null && !head.m_6084_())
		{
			this.m_6074_();
		}
	}
	
	@Override
	public MobClassification getMobClassification()
	{
		return MobClassification.WATER;
	}
	
	@Override
	public void m_7380_(CompoundTag pCompound)
	{
		super.m_7380_(pCompound);
		// With no head set, no Head key is written, so loading leaves HEAD at its empty default.
		this.f_19804_.m_135370_(HEAD).ifPresent(uuid -> pCompound.m_128362_("Head", uuid));
		pCompound.m_128405_("Index", this.getIndex());
	}
	
	@Override
	public void m_7378_(CompoundTag pCompound)
	{
		super.m_7378_(pCompound);
		if(pCompound.m_128403_("Head"))
		{
			this.f_19804_.m_135381_(HEAD, Optional.of(pCompound.m_128342_("Head")));
		}
		// A tag without Index reads as 0.
		this.setIndex(pCompound.m_128451_("Index"));
	}
	
	@Nullable
	public AbstractSpineWormPart getHead()
	{
		Optional<UUID> uuid = this.f_19804_.m_135370_(HEAD);
		// Returns null when no UUID is set, when no entity has that UUID, or when that entity is
		// not a spine worm part.
		return uuid.isPresent() && BTAUtil.getEntityByUUID(this.f_19853_, uuid.get()) instanceof AbstractSpineWormPart head ? head : null;
	}
	
	public void setHead(@Nullable AbstractSpineWormPart pHead)
	{
		// Passing null clears the link.
		this.f_19804_.m_135381_(HEAD, pHead == null ? Optional.empty() : Optional.of(pHead.m_20148_()));
	}
	
	public void setIndex(int value)
	{
		this.f_19804_.m_135381_(INDEX, value);
	}
	
	public int getIndex()
	{
		return this.f_19804_.m_135370_(INDEX);
	}
}
