/*
 * Hostile multipart segment that builds its parts with a plain EntityPartBuilder around itself. It
 * keeps an integer VARIANT in f_19804_, starting at 0, and saves and loads it under the "Variant"
 * tag. Head lookup switches to getHead2 whenever isSwap holds. Only the part at index 11 reports
 * itself inverted.
 */
package com.solrilio.beyondtheabyss.entity.deepabyss;

import com.solrilio.beyondtheabyss.misc.BTAMobType;
import com.solrilio.beyondtheabyss.sound.BTASounds;
import com.solrilio.solomonlib.multipart.EntityPartBuilder;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class SiamserpentBoneEntity extends AbstractSiamserpentPart
{
	/**
	 * Key for the integer variant held in f_19804_; getVariant, setVariant and both tag methods go
	 * through it.
	 */
	public static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.m_135353_(SiamserpentBoneEntity.class, EntityDataSerializers.f_135028_);

	public SiamserpentBoneEntity(EntityType<? extends AbstractSiamserpentPart> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
		// Each new instance draws its own f_21364_ from f_19796_ with bound 15, so separate
		// instances can differ.
		this.f_21364_ = this.f_19796_.m_188503_(15);
	}

	public static AttributeSupplier.Builder createAttributes()
	{
		return Monster.m_33035_()
		.m_22268_(Attributes.f_22276_, 120.0F)
		.m_22268_(Attributes.f_22284_, 5.0F)
		.m_22268_(Attributes.f_22277_, 45.0F);
	}
	
	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		// Adds VARIANT with 0 after the parent's entries; getVariant and setVariant rely on this
		// entry existing.
		this.f_19804_.m_135372_(VARIANT, 0);
	}
	
	@Override
	public EntityPartBuilder<? extends AbstractSiamserpentPart> createBuilder()
	{
		return new EntityPartBuilder<>(this);
	}

	@Override
	public BTAMobType getBTAMobType()
	{
		return BTAMobType.HOSTILE;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource pDamageSource)
	{
		return BTASounds.SIAMSERPENT_HURT.get();
	}
	
	@Override
	protected SoundEvent m_5592_()
	{
		return BTASounds.SIAMSERPENT_DEATH.get();
	}
	
	@Override
	public void m_7380_(CompoundTag pCompound)
	{
		super.m_7380_(pCompound);
		// Written on every save, so a saved-then-loaded part keeps its variant.
		pCompound.m_128405_("Variant", this.getVariant());
	}
	
	@Override
	public void m_7378_(CompoundTag pCompound)
	{
		super.m_7378_(pCompound);
		// Only overwrite VARIANT when the tag has "Variant"; a tag without it leaves the 0 set in
		// m_8097_.
		if(pCompound.m_128441_("Variant"))
		{
			this.setVariant(pCompound.m_128451_("Variant"));
		}
	}
	
	@Override
	public AbstractSiamserpentPart getHead()
	{
		// When swapped, callers that follow getHead reach the second head instead of the parent's
		// head.
		if(this.isSwap())
		{
			return this.getHead2();
		}
		return super.getHead();
	}
	
	public boolean isInvert()
	{
		// Only index 11 returns true; every other index, including 0, returns false.
		return this.getIndex() == 11;
	}
	
	public void setVariant(int value)
	{
		this.f_19804_.m_135381_(VARIANT, value);
	}
	
	public int getVariant()
	{
		return this.f_19804_.m_135370_(VARIANT);
	}
}
