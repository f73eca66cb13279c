/*
 * Defines the fulgastra, a hostile water monster that targets the nearest player and runs
 * FulgastraSplitGoal ahead of its look and move goals. Its one piece of state is the synced
 * IS_CHARGED flag. The flag is defined with a default of false in m_8097_ and read and written
 * through isCharged and setCharged, so a change made on the server reaches clients. setSplit
 * accepts a value but stores nothing.
 */
package com.solrilio.beyondtheabyss.entity.deepabyss;

import com.solrilio.beyondtheabyss.entity.AbstractBTAMonster;
import com.solrilio.beyondtheabyss.entity.ai.goal.LookAtTargetGoal;
import com.solrilio.beyondtheabyss.entity.ai.goal.MoveToTargetGoal;
import com.solrilio.beyondtheabyss.entity.ai.goal.deepabyss.FulgastraSplitGoal;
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
 * Sheds splits of itself (5 health each) at a near target (FulgastraSplitGoal); charged while
 * splitting.
 */
public class FulgastraEntity extends AbstractBTAMonster
{
	/**
	 * Registered against FulgastraEntity.class, so it is a separate key from the IS_CHARGED that
	 * SplittedFulgastraEntity registers under the same name.
	 */
	public static final EntityDataAccessor<Boolean> IS_CHARGED = SynchedEntityData.m_135353_(FulgastraEntity.class, EntityDataSerializers.f_135035_);
	
	public FulgastraEntity(EntityType<? extends FulgastraEntity> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
	}
	
	public static AttributeSupplier.Builder createAttributes()
	{
		return Monster.m_33035_()
		.m_22268_(Attributes.f_22276_, 60.0F)
		.m_22268_(Attributes.f_22279_, 0.3F)
		.m_22268_(Attributes.f_22277_, 24.0F);
	}
	
	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		// The entry must be defined here before isCharged or setCharged touch it. False means
		// every new fulgastra starts uncharged.
		this.f_19804_.m_135372_(IS_CHARGED, false);
	}
	
	@Override
	protected void m_8099_()
	{
		super.m_8099_();
		// Priority 1 ranks the split goal ahead of the priority-2 look and move goals.
		this.f_21345_.m_25352_(1, new FulgastraSplitGoal(this));
		this.f_21345_.m_25352_(2, new LookAtTargetGoal<>(this));
		this.f_21345_.m_25352_(2, new MoveToTargetGoal<>(this));
		// Targets the nearest player, and the true argument requires the player to be visible.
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
	
	/**
	 * Writes the synced entry, so the new value is carried to clients rather than kept only on
	 * this side.
	 */
	public void setCharged(boolean value)
	{
		this.f_19804_.m_135381_(IS_CHARGED, value);
	}
	
	public boolean isCharged()
	{
		return this.f_19804_.m_135370_(IS_CHARGED);
	}
	
	// Nothing reads whether it has split, so nothing is kept.
	public void setSplit(boolean value)
	{
	}
}
