/*
 * Defines the necroshell, a hostile water monster whose synced IS_HIDING flag gates movement and
 * looking. canMove and canLook both return false while the flag is set, on top of whatever the
 * superclass allows. NecroshellHidingGoal runs at priority 1, ahead of the look and move goals,
 * and setHiding and isHiding are the only access to the flag shown here.
 */
package com.solrilio.beyondtheabyss.entity.deepabyss;

import com.solrilio.beyondtheabyss.entity.AbstractBTAMonster;
import com.solrilio.beyondtheabyss.entity.ai.goal.LookAtTargetGoal;
import com.solrilio.beyondtheabyss.entity.ai.goal.MoveToTargetGoal;
import com.solrilio.beyondtheabyss.entity.ai.goal.deepabyss.NecroshellHidingGoal;
import com.solrilio.beyondtheabyss.misc.BTAMobType;
import com.solrilio.beyondtheabyss.misc.MobClassification;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Shelled creature that withdraws into its shell when left alone; it neither moves nor looks
 * around while hidden.
 */
public class NecroshellEntity extends AbstractBTAMonster
{
	/**
	 * Synced so clients can tell a hidden necroshell from an open one.
	 */
	public static final EntityDataAccessor<Boolean> IS_HIDING = SynchedEntityData.m_135353_(NecroshellEntity.class, EntityDataSerializers.f_135035_);
	
	public NecroshellEntity(EntityType<? extends NecroshellEntity> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
	}
	
	public static AttributeSupplier.Builder createAttributes()
	{
		// f_22279_ of 0.2 is the lowest among these monsters. This set has f_22284_ but no
		// f_22281_ entry.
		return Monster.m_33035_()
		.m_22268_(Attributes.f_22276_, 30.0F)
		.m_22268_(Attributes.f_22279_, 0.2F)
		.m_22268_(Attributes.f_22284_, 8.0F)
		.m_22268_(Attributes.f_22277_, 16.0F);
	}
	
	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		// A new necroshell starts out of its shell.
		this.f_19804_.m_135372_(IS_HIDING, false);
	}
	
	@Override
	protected void m_8099_()
	{
		super.m_8099_();
		this.f_21345_.m_25352_(1, new NecroshellHidingGoal(this));
		this.f_21345_.m_25352_(2, new LookAtTargetGoal<>(this));
		this.f_21345_.m_25352_(2, new MoveToTargetGoal<>(this));
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}
	
	@Override
	public boolean canMove()
	{
		// The superclass is asked first, so hiding can only take movement away and never grants
		// it.
		return super.canMove() && !this.isHiding();
	}
	
	@Override
	public boolean canLook()
	{
		// Same rule for looking: false while hiding, even when the superclass would allow it.
		return super.canLook() && !this.isHiding();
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
	
	public void setHiding(boolean value)
	{
		this.f_19804_.m_135381_(IS_HIDING, value);
	}
	
	public boolean isHiding()
	{
		return this.f_19804_.m_135370_(IS_HIDING);
	}
}
