/*
 * Defines a siamserpent head, one end of a serpent whose parts take index, head links and swap
 * state from AbstractSiamserpentPart. On a server tick, an index-0 head with an empty HEAD entry
 * builds the rest of the serpent: a second head at LAST_INDEX and bones for each index in between,
 * lined up behind it. Which head leads comes from isHead, where isSwap flips the index-0 rule.
 * m_6667_ relies on that to hand over the lead when a head goes dormant instead of dying.
 */
package com.solrilio.beyondtheabyss.entity.deepabyss;

import com.solrilio.beyondtheabyss.entity.BTAEntities;
import com.solrilio.beyondtheabyss.entity.ai.goal.LookAtTargetGoal;
import com.solrilio.beyondtheabyss.entity.ai.goal.MoveToTargetGoal;
import com.solrilio.beyondtheabyss.entity.ai.goal.deepabyss.SiamserpentBlasterBeamGoal;
import com.solrilio.beyondtheabyss.entity.ai.goal.deepabyss.SiamserpentBlasterShotGoal;
import com.solrilio.beyondtheabyss.entity.ai.goal.deepabyss.SiamserpentSlasherChargeGoal;
import com.solrilio.beyondtheabyss.misc.BTAMobType;
import com.solrilio.beyondtheabyss.sound.BTASounds;
import com.solrilio.beyondtheabyss.util.BTAUtil;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;

/**
 * A siamserpent head: the first one (index 0) is the slasher and leads, the second (LAST_INDEX)
 * the blaster. A head that would die while the other is awake goes dormant instead, and the
 * serpent swaps ends so the awake head leads.
 */
public class SiamserpentHeadEntity extends AbstractSiamserpentPart
{
	public SiamserpentHeadEntity(EntityType<? extends SiamserpentHeadEntity> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
	}
	
	public static AttributeSupplier.Builder createAttributes()
	{
		return Monster.m_33035_()
		.m_22268_(Attributes.f_22276_, 150.0F)
		.m_22268_(Attributes.f_22279_, 0.4F)
		.m_22268_(Attributes.f_22281_, 8.0F)
		.m_22268_(Attributes.f_22284_, 5.0F)
		.m_22268_(Attributes.f_22277_, 45.0F);
	}
	
	@Override
	protected void m_8099_()
	{
		super.m_8099_();
		// Every head registers all three skill goals, slasher and blaster alike, each at priority
		// 1.
		this.f_21345_.m_25352_(1, new SiamserpentSlasherChargeGoal(this));
		this.f_21345_.m_25352_(1, new SiamserpentBlasterShotGoal(this));
		this.f_21345_.m_25352_(1, new SiamserpentBlasterBeamGoal(this));
		this.f_21345_.m_25352_(2, new LookAtTargetGoal<>(this));
		this.f_21345_.m_25352_(2, new MoveToTargetGoal<>(this));
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}
	
	@Override
	public void m_8119_()
	{
		// A first head that was spawned alone grows its bones and second head behind it.
		if(!this.f_19853_.f_46443_ && this.getIndex() == 0 && this.f_19804_.m_135370_(HEAD).isEmpty())
		{
			this.buildSerpent();
		}
		super.m_8119_();
	}
	
	private void buildSerpent()
	{
		// Computed once and used for every part's placement, so all parts lie along one line from
		// this head.
		Vec2 rotation = new Vec2(0.0F, this.m_146908_());
		SiamserpentHeadEntity second = new SiamserpentHeadEntity(BTAEntities.SIAMSERPENT_HEAD.get(), this.f_19853_);
		// The second head's link points back at this one, and this head is pointed at the second
		// below, so each head's getHead is the other.
		second.setIndex(LAST_INDEX);
		second.setHead(this);
		// An offset of -LAST_INDEX * PART_LENGTH puts the second head one PART_LENGTH past the
		// last bone. For instance, with LAST_INDEX 5 the bones sit at 1 to 4 lengths and the
		// second head at 5.
		second.m_146884_(BTAUtil.getLookPos(rotation, this.m_20182_(), 0.0D, 0.0D, -LAST_INDEX * PART_LENGTH));
		this.setHead(second);
		// Bones take indices 1 through LAST_INDEX - 1, and each is linked to both heads.
		for(int i = 1; i < LAST_INDEX; i++)
		{
			SiamserpentBoneEntity bone = new SiamserpentBoneEntity(BTAEntities.SIAMSERPENT_BONE.get(), this.f_19853_);
			bone.setIndex(i);
			bone.setHead(this);
			bone.setHead2(second);
			bone.m_146884_(BTAUtil.getLookPos(rotation, this.m_20182_(), 0.0D, 0.0D, -i * PART_LENGTH));
			this.f_19853_.m_7967_(bone);
		}
		this.f_19853_.m_7967_(second);
	}
	
	// Saved from death, as by a totem, while the other head is awake.
	@Override
	public void m_6667_(DamageSource pDamageSource)
	{
		// On a head, getHead is the other head, as buildSerpent links them.
		AbstractSiamserpentPart other = this.getHead();
		// Dies normally if it is already dormant or the other head is missing, dead or dormant, so
		// the last awake head is not saved.
		if(this.isDormant() || other == null || !other.m_6084_() || other.isDormant())
		{
			super.m_6667_(pDamageSource);
			return;
		}
		// In place of the death, health is set to 1 and the dormant flag is raised, so the head
		// stays in the world.
		this.m_21153_(1.0F);
		this.setDormant(true);
		// Only the leading head triggers the swap. When a trailing head goes dormant, the awake
		// head already leads.
		if(this.isHead())
		{
			this.swapAll();
		}
	}
	
	// A head only paths while it leads; the trailing one follows the body.
	@Override
	public boolean canMove()
	{
		return super.canMove() && this.isHead();
	}
	
	@Override
	public boolean isHead()
	{
		// Index 0 leads unless swapped, and the last-index head leads only while swapped. Example:
		// index 0 with isSwap true gives true != true, which is false.
		return this.getIndex() == 0 != this.isSwap();
	}
	
	public HeadType getHeadType()
	{
		// Decided by index, not by swap, so a head keeps its type when the lead changes ends.
		return this.getIndex() == 0 ? HeadType.SLASHER : HeadType.BLASTER;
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
	
	public enum HeadType
	{
		BLASTER,
		SLASHER;
	}
}
