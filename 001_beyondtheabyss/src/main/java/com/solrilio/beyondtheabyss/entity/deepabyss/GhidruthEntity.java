/*
 * Defines the ghidruth, a hostile water monster with two synced flags, IS_STUN and IS_CHARGE. Both
 * are shared with clients and saved with the entity. They start false in m_8097_, are written
 * under "isStun" and "isCharge" in m_7380_, and are restored from those keys in m_7378_ through
 * the setters, so a reloaded ghidruth keeps its stun or charge. Besides the superclass's goals it
 * only adds look, move and nearest-player target goals.
 */
package com.solrilio.beyondtheabyss.entity.deepabyss;

import com.solrilio.beyondtheabyss.entity.AbstractBTAMonster;
import com.solrilio.beyondtheabyss.entity.ai.goal.LookAtTargetGoal;
import com.solrilio.beyondtheabyss.entity.ai.goal.MoveToTargetGoal;
import com.solrilio.beyondtheabyss.misc.BTAMobType;
import com.solrilio.beyondtheabyss.misc.MobClassification;

import net.minecraft.nbt.CompoundTag;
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
 * Abyss beast whose skills (AbstractGhidruthSkillGoal) wait while it is stunned or charging.
 */
public class GhidruthEntity extends AbstractBTAMonster
{
	/**
	 * The two flags are independent, so a ghidruth can be stunned and charging at once as far as
	 * this class is concerned.
	 */
	public static final EntityDataAccessor<Boolean> IS_STUN = SynchedEntityData.m_135353_(GhidruthEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> IS_CHARGE = SynchedEntityData.m_135353_(GhidruthEntity.class, EntityDataSerializers.f_135035_);
	
	public GhidruthEntity(EntityType<? extends GhidruthEntity> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
	}
	
	public static AttributeSupplier.Builder createAttributes()
	{
		// f_22276_ of 200 is the highest of these monsters. It also sets f_22284_ and f_22277_,
		// which the forneus parts leave at whatever Monster.m_33035_() gives.
		return Monster.m_33035_()
		.m_22268_(Attributes.f_22276_, 200.0F)
		.m_22268_(Attributes.f_22279_, 0.3F)
		.m_22268_(Attributes.f_22281_, 10.0F)
		.m_22268_(Attributes.f_22284_, 10.0F)
		.m_22268_(Attributes.f_22277_, 40.0F);
	}
	
	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		// Both entries must be defined before the getters, setters or load code touch them.
		this.f_19804_.m_135372_(IS_STUN, false);
		this.f_19804_.m_135372_(IS_CHARGE, false);
	}
	
	@Override
	protected void m_8099_()
	{
		super.m_8099_();
		this.f_21345_.m_25352_(2, new LookAtTargetGoal<>(this));
		this.f_21345_.m_25352_(2, new MoveToTargetGoal<>(this));
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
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
	
	@Override
	public void m_7380_(CompoundTag pCompound)
	{
		super.m_7380_(pCompound);
		// These keys must match the ones read in m_7378_; renaming only one side drops that flag
		// on reload.
		pCompound.m_128379_("isStun", this.isStun());
		pCompound.m_128379_("isCharge", this.isCharge());
	}
	
	@Override
	public void m_7378_(CompoundTag pCompound)
	{
		super.m_7378_(pCompound);
		// Goes through the setters so the restored values land in the synced entries and thus
		// reach clients.
		this.setStun(pCompound.m_128471_("isStun"));
		this.setCharge(pCompound.m_128471_("isCharge"));
	}
	
	public void setStun(boolean value)
	{
		this.f_19804_.m_135381_(IS_STUN, value);
	}
	
	public boolean isStun()
	{
		return this.f_19804_.m_135370_(IS_STUN);
	}
	
	public void setCharge(boolean value)
	{
		this.f_19804_.m_135381_(IS_CHARGE, value);
	}
	
	public boolean isCharge()
	{
		return this.f_19804_.m_135370_(IS_CHARGE);
	}
}
