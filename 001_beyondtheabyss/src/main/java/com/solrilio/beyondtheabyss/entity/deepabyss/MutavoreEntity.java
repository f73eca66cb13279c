/*
 * Defines the mutavore, a hostile water monster whose mutations live as bits in one synced int,
 * MUTATIONS. Bit n stands for the MutationType with ordinal n. MutavoreConsumingGoal runs at
 * priority 1, and getConsumableItems lists candidate food items in a box. doMutation sets or
 * clears one bit, and isMutated tests one. The whole int is saved under "Mutations" and restored
 * as is, so grown mutations survive reloads.
 */
package com.solrilio.beyondtheabyss.entity.deepabyss;

import com.solrilio.beyondtheabyss.entity.AbstractBTAMonster;
import com.solrilio.beyondtheabyss.entity.ai.goal.LookAtTargetGoal;
import com.solrilio.beyondtheabyss.entity.ai.goal.MoveToTargetGoal;
import com.solrilio.beyondtheabyss.entity.ai.goal.deepabyss.MutavoreConsumingGoal;
import com.solrilio.beyondtheabyss.misc.BTAMobType;
import com.solrilio.beyondtheabyss.misc.MobClassification;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * Scavenger that eats food lying in water and grows one mutation per item; the mutations are
 * synced as one bit each.
 */
public class MutavoreEntity extends AbstractBTAMonster
{
	/**
	 * A bit mask: with four MutationType values only bits 0 to 3 are used, so the value stays
	 * between 0 and 15.
	 */
	public static final EntityDataAccessor<Integer> MUTATIONS = SynchedEntityData.m_135353_(MutavoreEntity.class, EntityDataSerializers.f_135028_);
	
	public MutavoreEntity(EntityType<? extends MutavoreEntity> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
	}
	
	public static AttributeSupplier.Builder createAttributes()
	{
		return Monster.m_33035_()
		.m_22268_(Attributes.f_22276_, 30.0F)
		.m_22268_(Attributes.f_22279_, 0.3F)
		.m_22268_(Attributes.f_22281_, 4.0F)
		.m_22268_(Attributes.f_22277_, 24.0F);
	}
	
	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		// Zero means no mutations at all.
		this.f_19804_.m_135372_(MUTATIONS, 0);
	}
	
	@Override
	protected void m_8099_()
	{
		super.m_8099_();
		this.f_21345_.m_25352_(1, new MutavoreConsumingGoal(this));
		this.f_21345_.m_25352_(2, new LookAtTargetGoal<>(this));
		this.f_21345_.m_25352_(2, new MoveToTargetGoal<>(this));
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}
	
	// Food items in the box; MutavoreConsumingGoal keeps those lying in water.
	public List<ItemEntity> getConsumableItems(AABB pBox)
	{
		// An item counts when it is alive, its stack is not empty, and its item passes m_41472_().
		return this.f_19853_.m_6443_(ItemEntity.class, pBox, item -> item.m_6084_() && !item.m_32055_().m_41619_() && item.m_32055_().m_41720_().m_41472_());
	}
	
	public boolean isMutated(MutationType pType)
	{
		// Shift binds tighter than &, so this tests the bit at the ordinal. Example: EYES has
		// ordinal 2, mask 4, and a value of 3 gives 3 & 4 = 0, so false.
		return (this.f_19804_.m_135370_(MUTATIONS) & 1 << pType.ordinal()) != 0;
	}
	
	// Grows (true) or sheds (false) one mutation.
	public void doMutation(MutationType pType, boolean pMutate)
	{
		int mutations = this.f_19804_.m_135370_(MUTATIONS);
		// Setting ORs the bit in and clearing ANDs with its complement, so repeating either call
		// changes nothing. Example: mutating JAW (ordinal 3, mask 8) on 3 gives 11, doing it again
		// still gives 11, and shedding it from 11 gives 3.
		this.f_19804_.m_135381_(MUTATIONS, pMutate ? mutations | 1 << pType.ordinal() : mutations & ~(1 << pType.ordinal()));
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
		pCompound.m_128405_("Mutations", this.f_19804_.m_135370_(MUTATIONS));
	}
	
	@Override
	public void m_7378_(CompoundTag pCompound)
	{
		super.m_7378_(pCompound);
		// Writes the saved int straight into the synced entry, so clients see the restored
		// mutations.
		this.f_19804_.m_135381_(MUTATIONS, pCompound.m_128451_("Mutations"));
	}
	
	// Nothing reads whether it is eating, so nothing is kept.
	public void setConsume(boolean value)
	{
	}
	
	public enum MutationType
	{
		/**
		 * Ordinals pick the bits, so reordering or inserting constants would map saved masks to
		 * different mutations.
		 */
		SPIKES,
		TENTACLES,
		EYES,
		JAW;
	}
}
