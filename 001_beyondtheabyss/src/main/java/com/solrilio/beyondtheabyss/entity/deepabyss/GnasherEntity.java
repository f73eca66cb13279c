/*
 * Defines the gnasher, a hostile water fish that bites through GnasherBiteGoal and joins a pack by
 * storing its leader's UUID in the synced LEADER_UUID entry. An empty entry marks the gnasher as
 * its own leader. setLeader writes the entry, getLeader turns it back into a GnasherEntity through
 * BTAUtil.getEntityByUUID, and the UUID is saved under "Leader" so the link survives reloads.
 */
package com.solrilio.beyondtheabyss.entity.deepabyss;

import com.solrilio.beyondtheabyss.entity.AbstractBTAMonster;
import com.solrilio.beyondtheabyss.entity.ILeader;
import com.solrilio.beyondtheabyss.entity.ai.goal.LookAtTargetGoal;
import com.solrilio.beyondtheabyss.entity.ai.goal.MoveToTargetGoal;
import com.solrilio.beyondtheabyss.entity.ai.goal.deepabyss.GnasherBiteGoal;
import com.solrilio.beyondtheabyss.misc.BTAMobType;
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
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Biting pack fish; a gnasher with no leader is a leader itself.
 */
public class GnasherEntity extends AbstractBTAMonster implements ILeader<GnasherEntity>
{
	/**
	 * Holds the leader's UUID rather than the entity, so the link can be synced and saved. Empty
	 * means no leader.
	 */
	public static final EntityDataAccessor<Optional<UUID>> LEADER_UUID = SynchedEntityData.m_135353_(GnasherEntity.class, EntityDataSerializers.f_135041_);
	
	public GnasherEntity(EntityType<? extends GnasherEntity> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
	}
	
	public static AttributeSupplier.Builder createAttributes()
	{
		return Monster.m_33035_()
		.m_22268_(Attributes.f_22276_, 20.0F)
		.m_22268_(Attributes.f_22279_, 0.35F)
		.m_22268_(Attributes.f_22281_, 4.0F)
		.m_22268_(Attributes.f_22277_, 24.0F);
	}
	
	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		this.f_19804_.m_135372_(LEADER_UUID, Optional.empty());
	}
	
	@Override
	protected void m_8099_()
	{
		super.m_8099_();
		// The bite goal is at priority 1, ahead of the priority-2 look and move goals.
		this.f_21345_.m_25352_(1, new GnasherBiteGoal(this));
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
		// Writes the key only when a leader is stored, so a leader's tag has no "Leader" entry at
		// all.
		this.f_19804_.m_135370_(LEADER_UUID).ifPresent(uuid -> pCompound.m_128362_("Leader", uuid));
	}
	
	@Override
	public void m_7378_(CompoundTag pCompound)
	{
		super.m_7378_(pCompound);
		// Checks for the key first, so a tag without "Leader" leaves the entry at its empty
		// default and the gnasher loads as a leader.
		if(pCompound.m_128403_("Leader"))
		{
			this.f_19804_.m_135381_(LEADER_UUID, Optional.of(pCompound.m_128342_("Leader")));
		}
	}
	
	@Override
	public void setLeader(@Nullable GnasherEntity leader)
	{
		// Passing null or the gnasher itself clears the entry, so a gnasher never stores its own
		// UUID. Example: a.setLeader(a) leaves a with isLeader true.
		this.f_19804_.m_135381_(LEADER_UUID, leader == null || leader == this ? Optional.empty() : Optional.of(leader.m_20148_()));
	}
	
	@Nullable
	@Override
	public GnasherEntity getLeader()
	{
		Optional<UUID> uuid = this.f_19804_.m_135370_(LEADER_UUID);
		// Returns null when no UUID is stored, when the lookup finds nothing, or when it finds
		// something that is not a GnasherEntity. In each of these cases the stored UUID stays as
		// it is.
		return uuid.isPresent() && BTAUtil.getEntityByUUID(this.f_19853_, uuid.get()) instanceof GnasherEntity leader ? leader : null;
	}
	
	@Override
	public boolean isLeader()
	{
		// Only an empty entry counts. A gnasher whose stored leader can't be found has isLeader
		// false while getLeader returns null.
		return this.f_19804_.m_135370_(LEADER_UUID).isEmpty();
	}
}
