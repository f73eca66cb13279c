/*
 * Defines the forneus head, the only forneus part here that registers goals. On top of the
 * superclass's goals it adds a nearest-player target goal plus LookAtTargetGoal and
 * MoveToTargetGoal, so the head is the part that picks and pursues a target.
 */
package com.solrilio.beyondtheabyss.entity.deepabyss;

import com.solrilio.beyondtheabyss.entity.AbstractBTAMonster;
import com.solrilio.beyondtheabyss.entity.ai.goal.LookAtTargetGoal;
import com.solrilio.beyondtheabyss.entity.ai.goal.MoveToTargetGoal;
import com.solrilio.beyondtheabyss.misc.BTAMobType;
import com.solrilio.beyondtheabyss.misc.MobClassification;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Head of the forneus; it hunts players.
 */
public class ForneusHeadEntity extends AbstractBTAMonster
{
	public ForneusHeadEntity(EntityType<? extends ForneusHeadEntity> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
	}
	
	public static AttributeSupplier.Builder createAttributes()
	{
		// f_22281_ is 8 here, double the 4 of the body and tail, and f_22276_ matches the body's
		// 80.
		return Monster.m_33035_()
		.m_22268_(Attributes.f_22276_, 80.0F)
		.m_22268_(Attributes.f_22279_, 0.3F)
		.m_22268_(Attributes.f_22281_, 8.0F);
	}
	
	@Override
	protected void m_8099_()
	{
		// The superclass runs first, so its goals stay registered alongside the ones added below.
		super.m_8099_();
		// The look and move goals share priority 2, so neither can preempt the other.
		this.f_21345_.m_25352_(2, new LookAtTargetGoal<>(this));
		this.f_21345_.m_25352_(2, new MoveToTargetGoal<>(this));
		// The true argument makes the target goal require that it can see the player.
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
}
