/*
 * Defines the fulgastra split, an ownable hostile water monster with a FulgastraEntity owner and
 * an f_22276_ of 5. Each server tick with a living owner it does one of two things. Before
 * animation state 3 it takes the owner's target if it has none. At state 3 it heads back to the
 * owner, and once within 2.0 it adds 5 to the owner's health and removes itself. It registers no
 * target goal of its own.
 */
package com.solrilio.beyondtheabyss.entity.deepabyss;

import com.solrilio.beyondtheabyss.entity.AbstractOwnableBTAMonster;
import com.solrilio.beyondtheabyss.entity.ai.goal.LookAtTargetGoal;
import com.solrilio.beyondtheabyss.entity.ai.goal.MoveToTargetGoal;
import com.solrilio.beyondtheabyss.entity.ai.goal.deepabyss.FulgastraChargeGoal;
import com.solrilio.beyondtheabyss.misc.BTAMobType;
import com.solrilio.beyondtheabyss.misc.MobClassification;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * A split of a Fulgastra: takes its owner's target, charges it, then swims back into the owner and
 * gives back the 5 health it cost.
 */
public class SplittedFulgastraEntity extends AbstractOwnableBTAMonster<FulgastraEntity>
{
	/**
	 * A separate key from FulgastraEntity.IS_CHARGED, registered on this class.
	 */
	public static final EntityDataAccessor<Boolean> IS_CHARGED = SynchedEntityData.m_135353_(SplittedFulgastraEntity.class, EntityDataSerializers.f_135035_);
	
	public SplittedFulgastraEntity(EntityType<? extends SplittedFulgastraEntity> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
	}
	
	public static AttributeSupplier.Builder createAttributes()
	{
		return Monster.m_33035_()
		.m_22268_(Attributes.f_22276_, 5.0F)
		.m_22268_(Attributes.f_22279_, 0.4F)
		.m_22268_(Attributes.f_22277_, 24.0F);
	}
	
	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		this.f_19804_.m_135372_(IS_CHARGED, false);
	}
	
	@Override
	protected void m_8099_()
	{
		super.m_8099_();
		// The charge goal is at priority 1, ahead of the priority-2 look and move goals.
		this.f_21345_.m_25352_(1, new FulgastraChargeGoal(this));
		this.f_21345_.m_25352_(2, new LookAtTargetGoal<>(this));
		this.f_21345_.m_25352_(2, new MoveToTargetGoal<>(this));
	}
	
	@Override
	public void m_8119_()
	{
		super.m_8119_();
		FulgastraEntity owner = this.getOwner();
		// Nothing runs on clients or once the owner is gone or dead, so a split without a living
		// owner keeps its current target and state.
		if(this.f_19853_.f_46443_ || owner == null || !owner.m_6084_())
		{
			return;
		}
		// State 3 is the finished charge (FulgastraChargeGoal); before it the split fights its owner's target.
		if(this.getAnimationState() != 3)
		{
			// Only fills an empty target, so a target the split already has is kept.
			if(this.m_5448_() == null)
			{
				this.m_6710_(owner.m_5448_());
			}
		}
		else if(this.m_20270_(owner) <= 2.0F)
		{
			// Adds to the owner's current health, so an owner at 40 is set to 45.
			owner.m_21153_(owner.m_21223_() + 5.0F);
			this.m_146870_();
		}
		else
		{
			// Drops its target while heading back, so it stops chasing the old one.
			this.m_6710_(null);
			this.m_21573_().m_5624_(owner, 1.0D);
		}
	}
	
	@Override
	public MobClassification getMobClassification()
	{
		return MobClassification.WATER;
	}
	
	@Override
	public BTAMobType getBTAMobType()
	{
		return BTAMobType.HOSTILE;
	}
	
	public void setCharged(boolean value)
	{
		this.f_19804_.m_135381_(IS_CHARGED, value);
	}
	
	public boolean isCharged()
	{
		return this.f_19804_.m_135370_(IS_CHARGED);
	}
}
