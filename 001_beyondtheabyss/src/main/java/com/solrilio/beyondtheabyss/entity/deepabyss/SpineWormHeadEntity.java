/*
 * Defines the spine worm head, a hostile monster that spawns its body parts on its first server
 * tick. It creates BODY_COUNT parts at its own position, each given this head and its index. Every
 * server tick after that it feeds its position into a KinematicChain built with BODY_COUNT
 * segments, created lazily. On clients it only drives the idle and holding animation states.
 * hasBody is saved, so a reloaded head does not spawn a second body.
 */
package com.solrilio.beyondtheabyss.entity.deepabyss;

import com.solrilio.beyondtheabyss.entity.BTAEntities;
import com.solrilio.beyondtheabyss.entity.ai.goal.LookAtTargetGoal;
import com.solrilio.beyondtheabyss.entity.ai.goal.MoveToTargetGoal;
import com.solrilio.beyondtheabyss.misc.BTAMobType;
import com.solrilio.beyondtheabyss.misc.KinematicChain;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Head of the spine worm: spawns its body parts once and drags them along its kinematic chain,
 * whose segment i places body part i.
 */
public class SpineWormHeadEntity extends AbstractSpineWormPart
{
	/**
	 * Sets both how many bodies are spawned and the chain's segment count, so the two stay equal.
	 */
	public static final int BODY_COUNT = 8;
	
	public final AnimationState idleAnimationState = new AnimationState();
	// Runs while the worm holds a passenger in its mandibles.
	public final AnimationState holdingAnimationState = new AnimationState();
	/**
	 * Null until the first server tick and never saved, so a reloaded head builds a fresh chain at
	 * its current position.
	 */
	public KinematicChain chain;
	/**
	 * Guards the one-time body spawn and is persisted under "HasBody".
	 */
	private boolean hasBody;
	
	public SpineWormHeadEntity(EntityType<? extends SpineWormHeadEntity> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
	}
	
	public static AttributeSupplier.Builder createAttributes()
	{
		return Monster.m_33035_()
		.m_22268_(Attributes.f_22276_, 50.0F)
		.m_22268_(Attributes.f_22279_, 0.35F)
		.m_22268_(Attributes.f_22281_, 6.0F)
		.m_22268_(Attributes.f_22277_, 30.0F);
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
	public void m_8119_()
	{
		super.m_8119_();
		if(this.f_19853_.f_46443_)
		{
			this.idleAnimationState.m_216982_(this.f_19797_);
			// The holding animation runs exactly while m_146895_() is non-null.
			this.holdingAnimationState.m_246184_(this.m_146895_() != null, this.f_19797_);
			// Clients return here, so spawning bodies and updating the chain happen only on the
			// server.
			return;
		}
		if(!this.hasBody)
		{
			// Set before the loop, so the spawn happens at most once per head.
			this.hasBody = true;
			for(int i = 0; i < BODY_COUNT; i++)
			{
				SpineWormBodyEntity body = new SpineWormBodyEntity(BTAEntities.SPINE_WORM_BODY.get(), this.f_19853_);
				body.setHead(this);
				body.setIndex(i);
				// Every body starts at the head's own position.
				body.m_146884_(this.m_20182_());
				this.f_19853_.m_7967_(body);
			}
		}
		if(this.chain == null)
		{
			// Created only after the body spawn check, and seeded with the head's current
			// position.
			this.chain = new KinematicChain(this.m_20182_(), BODY_COUNT, 1.0D);
		}
		// Runs every server tick with the head's current position.
		this.chain.update(this.m_20182_());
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
		pCompound.m_128379_("HasBody", this.hasBody);
	}
	
	@Override
	public void m_7378_(CompoundTag pCompound)
	{
		super.m_7378_(pCompound);
		// Restoring true keeps a loaded head from spawning bodies again.
		this.hasBody = pCompound.m_128471_("HasBody");
	}
}
