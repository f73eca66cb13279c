package com.solrilio.beyondtheabyss.entity.deepabyss;

import com.solrilio.beyondtheabyss.entity.AbstractBTAMonster;
import com.solrilio.beyondtheabyss.misc.MobClassification;
import com.solrilio.beyondtheabyss.util.BTAUtil;

import java.util.List;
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
import net.minecraft.world.phys.Vec3;

/**
 * One part of the two-headed siamserpent: the first head (index 0), bones, then the second head
 * (LAST_INDEX). The leading head moves on its own; every other part keeps one part length behind
 * the part before it, which is the next lower index, or the next higher one while swapped. For a
 * head, HEAD is the other head; for a bone, HEAD is the first head and HEAD2 the second.
 */
public abstract class AbstractSiamserpentPart extends AbstractBTAMonster
{
	public static final EntityDataAccessor<Optional<UUID>> HEAD = SynchedEntityData.m_135353_(AbstractSiamserpentPart.class, EntityDataSerializers.f_135041_);
	public static final EntityDataAccessor<Optional<UUID>> HEAD2 = SynchedEntityData.m_135353_(AbstractSiamserpentPart.class, EntityDataSerializers.f_135041_);
	public static final EntityDataAccessor<Integer> INDEX = SynchedEntityData.m_135353_(AbstractSiamserpentPart.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Boolean> IS_SWAP = SynchedEntityData.m_135353_(AbstractSiamserpentPart.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> IS_DORMANT = SynchedEntityData.m_135353_(AbstractSiamserpentPart.class, EntityDataSerializers.f_135035_);
	/**
	 * Thirteen parts, indices 0 to 12, so a stretched serpent spans 12 gaps of 1.2, 14.4 blocks.
	 */
	public static final int LAST_INDEX = 12;
	public static final double PART_LENGTH = 1.2D;
	
	// A skill goal class queued on this part by the other head (see AbstractSiamserpentSkillGoal).
	@Nullable
	public Class<?> goal;
	@Nullable
	private AbstractSiamserpentPart previous;
	
	public AbstractSiamserpentPart(EntityType<? extends AbstractSiamserpentPart> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
	}
	
	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		this.f_19804_.m_135372_(HEAD, Optional.empty());
		this.f_19804_.m_135372_(HEAD2, Optional.empty());
		this.f_19804_.m_135372_(INDEX, 0);
		this.f_19804_.m_135372_(IS_SWAP, false);
		this.f_19804_.m_135372_(IS_DORMANT, false);
	}
	
	@Override
	public void m_8119_()
	{
		super.m_8119_();
		// Only the server moves followers; a head moves itself, and a part with no HEAD link stays
		// put.
		if(this.f_19853_.f_46443_ || this.isHead() || this.f_19804_.m_135370_(HEAD).isEmpty())
		{
			return;
		}
		// Every other part goes with the leading head (its getHead()).
		AbstractSiamserpentPart leader = this.getHead();
		// A dead leader takes this part with it; a leader that can't be found (null) is no reason
		// to die.
		if(leader != null && !leader.m_6084_())
		{
			this.m_6074_();
			return;
		}
		AbstractSiamserpentPart previous = this.getPrevious();
		if(previous != null)
		{
			Vec3 toPrevious = previous.m_20182_().m_82546_(this.m_20182_());
			double distance = toPrevious.m_82553_();
			if(distance > PART_LENGTH)
			{
				// Only pulled in, never pushed out: a part nearer than PART_LENGTH stays. At
				// distance 2.0 it moves 0.8 toward the previous part, ending 1.2 away.
				this.m_146884_(this.m_20182_().m_82549_(toPrevious.m_82490_((distance - PART_LENGTH) / distance)));
			}
			// Velocity is dropped every tick, so the position rule alone places a follower.
			this.m_20256_(Vec3.f_82478_);
			// Below 1e-4 the direction is undefined, so the old rotation is kept.
			if(distance > 1.0E-4D)
			{
				float yaw = (float)Math.toDegrees(Math.atan2(toPrevious.f_82481_, toPrevious.f_82479_)) - 90.0F;
				this.m_146922_(yaw);
				this.m_5618_(yaw);
				// A head keeps its own pitch and head turn, so it can still aim at its target.
				if(!(this instanceof SiamserpentHeadEntity))
				{
					this.m_146926_((float)-Math.toDegrees(Math.atan2(toPrevious.f_82480_, Math.sqrt(toPrevious.f_82479_ * toPrevious.f_82479_ + toPrevious.f_82481_ * toPrevious.f_82481_))));
					this.m_5616_(yaw);
				}
			}
		}
	}
	
	// The part one place nearer the leading head, found once among the parts of the same serpent.
	@Nullable
	private AbstractSiamserpentPart getPrevious()
	{
		// Swapped, the chain runs the other way: part 5 follows part 6 instead of part 4.
		int index = this.getIndex() + (this.isSwap() ? 1 : -1);
		if(this.previous == null || !this.previous.m_6084_() || this.previous.getIndex() != index)
		{
			// Searched within 16 blocks, far more than one part length; if several parts share the
			// index, the first found is taken.
			List<AbstractSiamserpentPart> parts = this.f_19853_.m_6443_(AbstractSiamserpentPart.class, this.m_20191_().m_82400_(16.0D), part -> part.getIndex() == index && part.getSerpentId().equals(this.getSerpentId()));
			this.previous = parts.isEmpty() ? null : parts.get(0);
		}
		return this.previous;
	}
	
	// The UUID of the first head, shared by every part of one serpent.
	public UUID getSerpentId()
	{
		// The first head is known by its own UUID, every other part by HEAD; an unlinked part
		// falls back to its own UUID and is a serpent of one.
		return this.getIndex() == 0 && this instanceof SiamserpentHeadEntity ? this.m_20148_() : this.f_19804_.m_135370_(HEAD).orElse(this.m_20148_());
	}
	
	// Swaps the ends of the whole serpent: the other head leads from now on.
	public void swapAll()
	{
		UUID id = this.getSerpentId();
		boolean swap = !this.isSwap();
		// The box reaches 12 * 1.2 * 2 = 28.8 blocks from this part, more than the 14.4-block
		// serpent, so any part reaches all the others. Every part gets the flag flipped from this
		// part's value, not its own.
		this.f_19853_.m_6443_(AbstractSiamserpentPart.class, this.m_20191_().m_82400_(LAST_INDEX * PART_LENGTH * 2.0D), part -> part.getSerpentId().equals(id)).forEach(part -> part.setSwap(swap));
	}
	
	// All parts are allies of each other, so their shots and beams spare the serpent.
	@Override
	public boolean m_7307_(Entity pEntity)
	{
		return pEntity instanceof AbstractSiamserpentPart part && part.getSerpentId().equals(this.getSerpentId()) || super.m_7307_(pEntity);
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
		this.f_19804_.m_135370_(HEAD).ifPresent(uuid -> pCompound.m_128362_("Head", uuid));
		this.f_19804_.m_135370_(HEAD2).ifPresent(uuid -> pCompound.m_128362_("Head2", uuid));
		pCompound.m_128405_("Index", this.getIndex());
		pCompound.m_128379_("isSwap", this.isSwap());
		pCompound.m_128379_("isDormant", this.isDormant());
	}
	
	@Override
	public void m_7378_(CompoundTag pCompound)
	{
		super.m_7378_(pCompound);
		// Links are read only when saved, so a part saved without one keeps the empty default; a
		// missing Index reads as 0.
		if(pCompound.m_128403_("Head"))
		{
			this.f_19804_.m_135381_(HEAD, Optional.of(pCompound.m_128342_("Head")));
		}
		if(pCompound.m_128403_("Head2"))
		{
			this.f_19804_.m_135381_(HEAD2, Optional.of(pCompound.m_128342_("Head2")));
		}
		this.setIndex(pCompound.m_128451_("Index"));
		this.setSwap(pCompound.m_128471_("isSwap"));
		this.setDormant(pCompound.m_128471_("isDormant"));
	}
	
	@Nullable
	public AbstractSiamserpentPart getHead()
	{
		return this.find(HEAD);
	}
	
	@Nullable
	public AbstractSiamserpentPart getHead2()
	{
		return this.find(HEAD2);
	}
	
	@Nullable
	private AbstractSiamserpentPart find(EntityDataAccessor<Optional<UUID>> pKey)
	{
		Optional<UUID> uuid = this.f_19804_.m_135370_(pKey);
		return uuid.isPresent() && BTAUtil.getEntityByUUID(this.f_19853_, uuid.get()) instanceof AbstractSiamserpentPart part ? part : null;
	}
	
	public void setHead(@Nullable AbstractSiamserpentPart pHead)
	{
		this.f_19804_.m_135381_(HEAD, pHead == null ? Optional.empty() : Optional.of(pHead.m_20148_()));
	}
	
	public void setHead2(@Nullable AbstractSiamserpentPart pHead)
	{
		this.f_19804_.m_135381_(HEAD2, pHead == null ? Optional.empty() : Optional.of(pHead.m_20148_()));
	}
	
	// Whether this part is the leading head; only a head can be.
	public boolean isHead()
	{
		return false;
	}
	
	public void setIndex(int value)
	{
		this.f_19804_.m_135381_(INDEX, value);
	}
	
	public int getIndex()
	{
		return this.f_19804_.m_135370_(INDEX);
	}
	
	public void setSwap(boolean value)
	{
		this.f_19804_.m_135381_(IS_SWAP, value);
	}
	
	public boolean isSwap()
	{
		return this.f_19804_.m_135370_(IS_SWAP);
	}
	
	public void setDormant(boolean value)
	{
		this.f_19804_.m_135381_(IS_DORMANT, value);
	}
	
	public boolean isDormant()
	{
		return this.f_19804_.m_135370_(IS_DORMANT);
	}
}
