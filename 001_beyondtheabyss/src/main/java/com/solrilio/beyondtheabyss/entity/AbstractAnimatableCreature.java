/*
 * Base for creatures whose move, look and body controllers, navigation, default wander goals,
 * travel physics and roll all depend on the WATER, AIR or LAND value from getMobClassification.
 * Animation and pause state lives in synced entity data: a subclass sets a state and a tick count,
 * the tick method counts the ticks down and, at zero, asks onAnimationEnd whether to clear the
 * state. While an animation plays, a stop tick is pending or a live target is held, the default
 * wander and look goals will not start. WATER and AIR creatures swap between ground and medium
 * controllers through switchControl, and the IS_SWIM and IS_FLYING flags pick which travel code
 * runs.
 */
package com.solrilio.beyondtheabyss.entity;

import com.solrilio.beyondtheabyss.entity.ai.control.AnimationBodyRotationControl;
import com.solrilio.beyondtheabyss.entity.ai.control.AnimationFlyingMoveControl;
import com.solrilio.beyondtheabyss.entity.ai.control.AnimationMoveControl;
import com.solrilio.beyondtheabyss.entity.ai.control.AnimationSwimmingMoveControl;
import com.solrilio.beyondtheabyss.entity.ai.control.FlyingLookControl;
import com.solrilio.beyondtheabyss.entity.ai.navigation.NoSpinFlyingPathNavigation;
import com.solrilio.beyondtheabyss.entity.ai.navigation.NoSpinGroundPathNavigation;
import com.solrilio.beyondtheabyss.entity.ai.navigation.NoSpinWaterBoundPathNavigation;
import com.solrilio.beyondtheabyss.misc.MobClassification;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.behavior.BehaviorUtils;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.util.AirAndWaterRandomPos;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.ai.util.HoverRandomPos;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;

public abstract class AbstractAnimatableCreature extends PathfinderMob implements IAnimatable
{
	/**
	 * Synced keys shared by server and client; ANIMATION_STATE 0 means no animation, and the three
	 * tick keys count down once per tick in the tick method until they reach 0.
	 */
	public static final EntityDataAccessor<Integer> ANIMATION_STATE = SynchedEntityData.m_135353_(AbstractAnimatableCreature.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> ANIMATION_TICK = SynchedEntityData.m_135353_(AbstractAnimatableCreature.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> STOP_LOOK_TICK = SynchedEntityData.m_135353_(AbstractAnimatableCreature.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> STOP_MOVE_TICK = SynchedEntityData.m_135353_(AbstractAnimatableCreature.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Boolean> IS_TARGET_VALID = SynchedEntityData.m_135353_(AbstractAnimatableCreature.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> IS_ANIMATION_PLAYING = SynchedEntityData.m_135353_(AbstractAnimatableCreature.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> IS_FLYING = SynchedEntityData.m_135353_(AbstractAnimatableCreature.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> IS_SWIM = SynchedEntityData.m_135353_(AbstractAnimatableCreature.class, EntityDataSerializers.f_135035_);
    
    /**
     * Roll from the previous tick and from this tick; getRollAngle blends the two for rendering.
     */
    public float rollAngleO = 0.0F;
    public float rollAngle = 0.0F;
	public Vec3[] posArray;
	
	/**
	 * getMobClassification is called during construction, so an override must return its value
	 * without relying on subclass instance fields, which are not yet assigned when this runs.
	 */
	public AbstractAnimatableCreature(EntityType<? extends PathfinderMob> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
		// The starting controllers match medium mode; switchControl later swaps them when a WATER
		// or AIR creature changes mode, while LAND creatures keep the ground move control and the
		// inherited look control.
		if(this.getMobClassification() == MobClassification.WATER)
		{
			this.f_21342_ = new AnimationSwimmingMoveControl<>(this);
			this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
			this.m_21441_(BlockPathTypes.WATER, 0.0F);
		}
		else if(this.getMobClassification() == MobClassification.AIR)
		{
			this.f_21342_ = new AnimationFlyingMoveControl<>(this);
			this.f_21365_ = new FlyingLookControl(this, 10);
		}
		else
		{
			this.f_21342_ = new AnimationMoveControl<>(this);
		}
		this.f_19811_ = true;
	}
	
	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		// Each synced key needs a starting value here before any getter or setter reads it.
		// IS_SWIM and IS_FLYING both start true, so a new creature begins in medium mode until a
		// subclass or saved data sets otherwise.
		this.f_19804_.m_135372_(ANIMATION_STATE, 0);
		this.f_19804_.m_135372_(ANIMATION_TICK, 0);
		this.f_19804_.m_135372_(STOP_LOOK_TICK, 0);
		this.f_19804_.m_135372_(STOP_MOVE_TICK, 0);
		this.f_19804_.m_135372_(IS_TARGET_VALID, false);
        this.f_19804_.m_135372_(IS_ANIMATION_PLAYING, false);
        this.f_19804_.m_135372_(IS_SWIM, true);
        this.f_19804_.m_135372_(IS_FLYING, true);
	}
	
    @Override
    protected void m_8099_() 
    {
    	// Only the default goals are added here; a subclass wanting more must override this and
    	// call registerDefaultGoals itself.
    	this.registerDefaultGoals();
	}
    
    public void registerDefaultGoals()
    {
    	// Every goal goes in at priority 0. Radius vectors are cast to int, truncating, with x as
    	// the horizontal range and y as the vertical one, e.g. a radius of (10.7, 7.2) searches 10
    	// blocks across and 7 vertically.
    	if(this.getMobClassification() == MobClassification.WATER)
    	{
    		// wanders on land while out of water
    		this.f_21345_.m_25352_(0, new RandomStrollGoal(this, 1.0D, this.getMoveInterval(), false)
    		{
    			@Override
    			public boolean m_8036_()
    			{
    				// Only the start check is gated; once running, the inherited continue check
    				// decides, so a stroll begun on land is not cut off here when the creature
    				// enters water.
    				return super.m_8036_() && canMoveAround() && !m_20069_();
    			}
    			
    			@Override
    			protected Vec3 m_7037_()
    			{
    				Vec2 radius = getMoveRadius();
    				return DefaultRandomPos.m_148403_(this.f_25725_, (int) radius.f_82470_, (int) radius.f_82471_);
    			}
    		});
    		// swims around while in water
    		this.f_21345_.m_25352_(0, new RandomStrollGoal(this, 1.0D, this.getSwimInterval(), false)
    		{
    			@Override
    			public boolean m_8036_()
    			{
    				// Paired with the land stroll above by the opposite in-water test, so at most
    				// one of the two can start on a given check.
    				return super.m_8036_() && canMoveAround() && m_20069_();
    			}
    			
    			@Override
    			protected Vec3 m_7037_()
    			{
    				Vec2 radius = getSwimRadius();
    				return BehaviorUtils.m_147444_(this.f_25725_, (int) radius.f_82470_, (int) radius.f_82471_);
    			}
    		});
    	}
    	else if(this.getMobClassification() == MobClassification.AIR)
    	{
    		this.f_21345_.m_25352_(0, new FloatGoal(this));
    		this.f_21345_.m_25352_(0, new RandomStrollGoal(this, 1.0D, this.getMoveInterval(), false)
    		{
    			@Override
    			public boolean m_8036_()
    			{
    				// Ground stroll for AIR creatures starts only while IS_FLYING is false; the
    				// next goal covers the flying case with its own interval and radius.
    				return super.m_8036_() && canMoveAround() && !isFlying();
    			}
    			
    			@Override
    			protected Vec3 m_7037_()
    			{
    				Vec2 radius = getMoveRadius();
    				return LandRandomPos.m_148488_(this.f_25725_, (int) radius.f_82470_, (int) radius.f_82471_);
    			}
    		});
    		this.f_21345_.m_25352_(0, new RandomStrollGoal(this, 1.0D, this.getFlyInterval(), false)
    		{
    			@Override
    			public boolean m_8036_()
    			{
    				return super.m_8036_() && canMoveAround() && isFlying();
    			}
    			
	    		@Override
	    		protected Vec3 m_7037_()
	    		{
	    			Vec2 radius = getFlyRadius();
	    	        // The view direction at partial tick 0 supplies the x and z that aim both
	    	        // searches ahead of the creature, each within a PI/2 cone.
	    	        Vec3 view = this.f_25725_.m_20252_(0.0F);
	    	        // prefer a hover position ahead, otherwise any air/water position
	    	        Vec3 hoverPos = HoverRandomPos.m_148465_(this.f_25725_, (int) radius.f_82470_, (int) radius.f_82471_, view.f_82479_, view.f_82481_, (float)Math.PI / 2F, 3, 1);
	    	        return hoverPos != null ? hoverPos : AirAndWaterRandomPos.m_148357_(this.f_25725_, (int) radius.f_82470_, (int) radius.f_82471_, -2, view.f_82479_, view.f_82481_, (float)Math.PI / 2F);
	    		}
    		});
    	}
    	else
    	{
    		this.f_21345_.m_25352_(0, new FloatGoal(this));
    		this.f_21345_.m_25352_(0, new RandomStrollGoal(this, 1.0D, this.getMoveInterval(), false)
    		{
    			@Override
    			public boolean m_8036_()
    			{
    				return super.m_8036_() && canMoveAround();
    			}
    			
    			@Override
    			protected Vec3 m_7037_()
    			{
    				Vec2 radius = getMoveRadius();
    				return LandRandomPos.m_148488_(this.f_25725_, (int) radius.f_82470_, (int) radius.f_82471_);
    			}
    		});
    		// Of the three branches, only this one adds look goals.
    		this.f_21345_.m_25352_(0, new RandomLookAroundGoal(this) 
    		{
    			@Override
    			public boolean m_8036_()
    			{
    				return super.m_8036_() && canLookAround();
    			}
    		});
    		// Two look goals: players within 3 blocks with probability 1.0, and any mob within 8
    		// blocks with the goal's default probability.
    		this.f_21345_.m_25352_(0, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F)
    		{
    			@Override
    			public boolean m_8036_()
    			{
    				return super.m_8036_() && canLookAround();
    			}
    		});
    		this.f_21345_.m_25352_(0, new LookAtPlayerGoal(this, Mob.class, 8.0F)
    		{
    			@Override
    			public boolean m_8036_()
    			{
    				return super.m_8036_() && canLookAround();
    			}
    		});
    	}
	}
  	
    @Override
    public boolean m_6040_()
    {
		return this.getMobClassification() == MobClassification.WATER;
    }
    
    @Override
    public MobType m_6336_()
    {
    	return this.getMobClassification() == MobClassification.WATER ? MobType.f_21644_ : super.m_6336_();
    }
    
	@Override
	public boolean m_6914_(LevelReader pLevel)
	{
		if(this.getMobClassification() == MobClassification.WATER)
		{
			return pLevel.m_45784_(this);
		}
		return super.m_6914_(pLevel);
	}
	
	@Override
	protected void m_7840_(double pY, boolean pOnGround, BlockState pState, BlockPos pPos)
	{
		// AIR creatures skip the inherited call in full; the other classifications keep it.
		if(this.getMobClassification() != MobClassification.AIR)
		{
			super.m_7840_(pY, pOnGround, pState, pPos);
		}
	}
    
    @Override
    protected void m_7355_(BlockPos pPos, BlockState pState) 
    {
    	// The inherited step handling runs unless the creature is WATER with IS_SWIM set; a WATER
    	// creature with IS_SWIM false still gets it.
    	if(!this.isSwim() ||  this.getMobClassification() != MobClassification.WATER)
    	{
			super.m_7355_(pPos, pState);
    	}
    }
	
	// water creatures lose air while outside water and start drowning
	protected void handleAirSupply(int pAirSupply) 
	{
		// pAirSupply is the value read before the base tick, so this overrides whatever the base
		// tick did to air. From 300, air falls by 1 per tick and reaches -20 after 320 ticks; it
		// is then set to 0 with 2 damage, so the next hit comes 20 ticks later. Any tick failing
		// this test refills air to 300.
		if(this.m_6084_() && !this.m_20072_()) 
		{
			this.m_20301_(pAirSupply - 1);
			if(this.m_20146_() == -20)
			{
				this.m_20301_(0);
				this.m_6469_(this.m_269291_().m_269063_(), 2.0F);
			}
		} 
		else
		{
			this.m_20301_(300);
		}
	}
	
    @Override
    public void m_7023_(Vec3 pTravelVector)
    {
		if(this.getMobClassification() == MobClassification.WATER)
		{
	        // The swim step accelerates by base speed times the swim speed attribute, moves, then
	        // keeps 90% of velocity, e.g. 0.5 becomes 0.45 after an idle tick. Failing any test,
	        // including IS_SWIM false in water, uses the inherited travel.
	        if (this.m_21515_() && this.m_20069_() && this.isSwim())
	        {
	            this.m_19920_((float)(this.m_6113_() * this.m_21133_(ForgeMod.SWIM_SPEED.get())), pTravelVector);
	            this.m_6478_(MoverType.SELF, this.m_20184_());
	            this.m_20256_(this.m_20184_().m_82490_(0.9F));
	        } 
	        else 
	        {
	        	super.m_7023_(pTravelVector);
	        }
		}
		else if(this.getMobClassification() == MobClassification.AIR)
		{
			// The custom flight physics run only while IS_FLYING is set; with it false the
			// inherited travel handles walking and falling.
			if(this.isFlying())
			{
	            if (this.m_6109_()) 
	            {
	                // Both fluid branches use a fixed slow acceleration of 0.02 and heavy damping:
	                // velocity keeps 80% per tick in the first, 50% in the second.
	                if(this.m_20069_() && this.m_6129_())
	                {
	                    this.m_19920_(0.02F, pTravelVector);
	                    this.m_6478_(MoverType.SELF, this.m_20184_());
	                    this.m_20256_(this.m_20184_().m_82490_(0.8F));
	                }
	                else if(this.m_20077_() && this.m_6129_()) 
	                {
	                    this.m_19920_(0.02F, pTravelVector);
	                    this.m_6478_(MoverType.SELF, this.m_20184_());
	                    this.m_20256_(this.m_20184_().m_82490_(0.5D));
	                } 
	                else 
	                {
	                    BlockPos ground = this.m_20099_();
	                    float inertia = 0.91F;

	                    if (this.m_20096_()) 
	                    {
	                        inertia = this.f_19853_.m_8055_(ground).getFriction(this.f_19853_, ground, this) * 0.91F;
	                    }

	                    // 0.16277137 divided by the friction cubed keeps ground acceleration
	                    // independent of friction. With the default friction of 0.6, inertia = 0.546 and
	                    // groundFactor is about 1.0. Airborne, inertia stays 0.91, which is the per-tick drag.
	                    float groundFactor = 0.16277137F / (inertia * inertia * inertia);
	                    // inertia is recomputed to the same value it already had, and is then used as
	                    // the damping factor.
	                    inertia = 0.91F;

	                    if (this.m_20096_()) 
	                    {
	                        inertia = this.f_19853_.m_8055_(ground).getFriction(this.f_19853_, ground, this) * 0.91F;
	                    }
	                    
	                    // flying speed attribute if present, otherwise no scaling
	                    float flyingSpeed = (float) (this.m_21204_().m_22171_(Attributes.f_22280_) ? this.m_21133_(Attributes.f_22280_) : 1.0D);
	                    // On ground the acceleration is 0.1 times groundFactor; airborne it is
	                    // flyingSpeed times base speed, e.g. 0.6 and 0.25 give 0.15 before
	                    // damping.
	                    this.m_19920_(this.m_20096_() ? 0.1F * groundFactor : flyingSpeed * this.m_6113_(), pTravelVector);
	                    this.m_6478_(MoverType.SELF, this.m_20184_());
	                    this.m_20256_(this.m_20184_().m_82490_(inertia));
	                }
	            }

	            this.m_267651_(false);
			}
			else
			{
				super.m_7023_(pTravelVector);
			}
		}
		else
		{
			super.m_7023_(pTravelVector);
		}
    }
    
    @Override
    public void m_8119_() 
    {
    	super.m_8119_();
    	// Target validity is written only on the server and reaches the client through its synced
    	// key; the counters below run on both sides.
    	if (!this.f_19853_.f_46443_) 
    	{
           this.setTargetValid(this.m_5448_() != null && this.m_5448_().m_6084_());
    	}
    	// Each counter drops by one per tick and stops at 0, never going below it here.
    	if (this.getAnimationTick() > 0)
        {
        	this.setAnimationTick(this.getAnimationTick() - 1);
        }
    	if(this.getStopLookTick() > 0)
    	{
    		this.setStopLookTick(this.getStopLookTick() - 1);
    	}
    	if(this.getStopMoveTick() > 0)
    	{
    		this.setStopMoveTick(this.getStopMoveTick() - 1);
    	}
        // Counters are decremented first, so a state started with an animation tick of 10 reaches
        // 0 on the tenth later tick, and onAnimationEnd is asked with that state then. If it
        // returns false, the state and playing flag stay and it is asked again every later tick
        // until it returns true.
        if (this.getAnimationState() != 0)
        {
        	if (this.getAnimationTick() <= 0)
            {
        		if(this.onAnimationEnd(this.getAnimationState()))
        		{
        			this.setAnimationState(0);
        			this.setAnimationPlaying(false);
        		}
            }
        }
        
        // Velocity after the inherited tick drives roll; its length is the speed compared with
        // getRollThreshold.
        Vec3 prevMovement = this.m_20184_();
        float speed = (float)prevMovement.m_82553_();
        
	    rollAngleO = rollAngle;
	    // LAND creatures never count as in a medium, so their roll only decays.
	    boolean inMedium = false;
	    if(this.getMobClassification() == MobClassification.WATER)
	    {
	    	inMedium = this.m_20069_();
	    }
	    else if(this.getMobClassification() == MobClassification.AIR)
	    {
	    	inMedium = this.isFlying();
	    }
	    
	    // lean into turns while moving, otherwise ease back to level
	    if (speed > this.getRollThreshold() && inMedium)
	    {
	        // With movement (1, 0, 0), getTargetRoll gives 90 degrees times 0.01 = 0.9, and from a
	        // roll of 0 one tick adds (0.9 - 0) * 0.01 = 0.009.
	        rollAngle += (getTargetRoll(prevMovement) - rollAngle) * this.getRollAmount();
	    } 
	    else 
	    {
	        // Roll keeps 90% per tick, e.g. 1.0 becomes 0.9, then 0.81.
	        rollAngle *= (1.0F - 0.1F);
	    }
    }
    
	/**
	 * Body rotation uses the animation-aware controller for every classification.
	 */
	protected BodyRotationControl m_7560_()
	{
		return new AnimationBodyRotationControl<>(this);
	}
    
    /**
     * isFlying true selects the swim or fly controls; false selects ground controls. The instanceof
     * checks make repeated calls no-ops, so navigation is only replaced when the mode actually
     * changes. LAND creatures are never switched.
     */
    public void switchControl(boolean isFlying)
    {
    	if(this.getMobClassification() == MobClassification.WATER)
    	{
    		if(!isFlying && !(this.f_21342_ instanceof AnimationMoveControl))
    		{
    			this.f_21342_ = new AnimationMoveControl<>(this);
    			// Ground mode falls back to the plain look control, and a new navigation instance
    			// replaces the old one, so any path in progress is dropped.
    			this.f_21365_ = new LookControl(this);
    			this.f_21344_ = new NoSpinGroundPathNavigation(this, this.f_19853_);
    		}
    		if(isFlying && !(this.f_21342_ instanceof AnimationSwimmingMoveControl))
    		{
    			this.f_21342_ = new AnimationSwimmingMoveControl<>(this);
    			this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
    			// m_6037_ returns the water-bound navigation here because the classification is
    			// WATER, the same choice it makes for the initial navigation.
    			this.f_21344_ = m_6037_(this.f_19853_);
    		}
    	}
    	else if(this.getMobClassification() == MobClassification.AIR)
    	{
    		if(!isFlying && !(this.f_21342_ instanceof AnimationMoveControl))
    		{
    			this.f_21342_ = new AnimationMoveControl<>(this);
    			this.f_21365_ = new LookControl(this);
    			this.f_21344_ = new NoSpinGroundPathNavigation(this, this.f_19853_);
    		}
    		if(isFlying && !(this.f_21342_ instanceof AnimationFlyingMoveControl))
    		{
    			this.f_21342_ = new AnimationFlyingMoveControl<>(this);
    			this.f_21365_ = new FlyingLookControl(this, 10);
    			// For AIR, m_6037_ returns the flying navigation.
    			this.f_21344_ = m_6037_(this.f_19853_);
    		}
    	}
    }
    
    /**
     * Hook called from the tick when a non-zero state's animation tick reaches 0; returning true
     * clears the state and playing flag, and this base version always does.
     */
    public boolean onAnimationEnd(int animationState)
    {
    	return true;
    }
    
    @Override
    public void moveToTarget()
    {
    	// Paths toward the current target at speed modifier 1.0.
    	this.m_21573_().m_5624_(this.m_5448_(), 1.0D);
    }
    
    @Override
    public void lookAtTarget()
    {
    	// Turns toward the current target by up to 30 degrees of yaw and of pitch per call.
    	this.m_21563_().m_24960_(this.m_5448_(), 30.0F, 30.0F);
    }
    
    public boolean canLookAround()
    {
    	// Wandering and idle looking start only when no stop tick is pending, no animation plays
    	// and no valid target is held.
    	return this.canLook() && !this.isAnimationPlaying() && !this.isTargetValid();
    }
    
    public boolean canMoveAround()
    {
    	return this.canMove() && !this.isAnimationPlaying() && !this.isTargetValid();
    }
    
    @Override
    public void m_7378_(CompoundTag pCompound)
    {
    	super.m_7378_(pCompound);
        // Reads each key the save method writes; an absent key reads as 0 or false, so data
        // without isSwim or isFlying loads as not swimming or not flying rather than the true
        // defaults. IS_TARGET_VALID is not stored and is rebuilt on the next server tick.
        this.setAnimationPlaying(pCompound.m_128471_("isAnimationPlaying"));
        this.setStopLookTick(pCompound.m_128451_("StopLookTick"));	
        this.setStopMoveTick(pCompound.m_128451_("StopMoveTick"));	
        this.setAnimationTick(pCompound.m_128451_("AnimationTick"));
        this.setAnimationState(pCompound.m_128451_("AnimationState"));
        this.setSwim(pCompound.m_128471_("isSwim"));
        this.setFlying(pCompound.m_128471_("isFlying"));
    }
    
    @Override
    public void m_7380_(CompoundTag pCompound)
    {
    	super.m_7380_(pCompound);
        pCompound.m_128379_("isAnimationPlaying", this.isAnimationPlaying());
        pCompound.m_128405_("StopLookTick", this.getStopLookTick());
        pCompound.m_128405_("StopMoveTick", this.getStopMoveTick());
        pCompound.m_128405_("AnimationTick", this.getAnimationTick());
        pCompound.m_128405_("AnimationState", this.getAnimationState());
        pCompound.m_128379_("isSwim", this.isSwim());
        pCompound.m_128379_("isFlying", this.isFlying());
    }
    
    @Override
	protected boolean m_6129_()
    {
    	if(this.getMobClassification() == MobClassification.WATER)
    	{
    		return this.isSwim();
    	}
    	return super.m_6129_();
	}
    
    @Override
	public void m_6075_() 
	{
		// Air is read before the inherited tick so handleAirSupply counts down from this tick's
		// starting value.
		int airSupply = this.m_20146_();
		super.m_6075_();
    	if(this.getMobClassification() == MobClassification.WATER)
    	{
    		handleAirSupply(airSupply);
    	}
	}
    
    @Override
    public boolean m_6063_()
    {
    	// Returns false only for WATER and true for every other classification, without consulting
    	// the inherited answer.
    	if(this.getMobClassification() == MobClassification.WATER)
    	{
    		return false;
    	}
    	return true;
    }
    
    @Override
    protected PathNavigation m_6037_(Level pLevel)
    {
    	// Called at creation and from switchControl, so the navigation type always follows the
    	// classification.
    	if(this.getMobClassification() == MobClassification.WATER)
    	{
    		return new NoSpinWaterBoundPathNavigation(this, pLevel);
    	}
    	else if(this.getMobClassification() == MobClassification.AIR)
    	{
    		return new NoSpinFlyingPathNavigation(this, pLevel);
    	}
    	return new NoSpinGroundPathNavigation(this, pLevel);
    }
    
    @Override
	public boolean m_6147_() 
	{
    	// AIR creatures always answer false; others defer to the inherited check.
    	if(this.getMobClassification() == MobClassification.AIR)
    	{
    		return false;
    	}
		return super.m_6147_();
	}
    
	@Override
	public Vec3[] getPosArray()
	{
		return this.posArray;
	}
	
	public void setTargetValid(boolean value)
	{
		this.f_19804_.m_135381_(IS_TARGET_VALID, value);
	}
	
	public boolean isTargetValid()
	{
		return this.f_19804_.m_135370_(IS_TARGET_VALID);
	}
	
	@Override
	public void setAnimationPlaying(boolean value)
	{
		this.f_19804_.m_135381_(IS_ANIMATION_PLAYING, value);
	}
	
	@Override
	public boolean isAnimationPlaying()
	{
		// Also reports playing while the animation tick is positive with the flag false, so
		// setting only a tick is enough to pause the default goals.
		return this.getAnimationTick() > 0 || this.f_19804_.m_135370_(IS_ANIMATION_PLAYING);
	}
	
	@Override
	public void setStopLookTick(int value)
	{
		this.f_19804_.m_135381_(STOP_LOOK_TICK, value);
	}
	
	@Override
	public int getStopLookTick()
	{
		return this.f_19804_.m_135370_(STOP_LOOK_TICK);
	}
	
	@Override
	public boolean canLook()
	{
		// A stop tick of 20 blocks looking for 20 ticks as the tick method counts it down; canMove
		// works the same way with its own counter.
		return this.getStopLookTick() <= 0;
	}
	
	@Override
	public void setStopMoveTick(int value)
	{
		this.f_19804_.m_135381_(STOP_MOVE_TICK, value);
	}
	
	@Override
	public int getStopMoveTick()
	{
		return this.f_19804_.m_135370_(STOP_MOVE_TICK);
	}
	
	@Override
	public boolean canMove()
	{
		return this.getStopMoveTick() <= 0;
	}
	
	@Override
	public void setAnimationTick(int value)
	{
		this.f_19804_.m_135381_(ANIMATION_TICK, value);
	}
	
	@Override
	public int getAnimationTick()
	{
		return this.f_19804_.m_135370_(ANIMATION_TICK);
	}
    
    public void setAnimationState(int value) 
    {
    	this.f_19804_.m_135381_(ANIMATION_STATE, value);
    }
    
    public int getAnimationState() 
    {
        return this.f_19804_.m_135370_(ANIMATION_STATE);
    }
    
    public boolean isAnimationPlaying(int animationState)
    {
    	// True only if the given state is current and an animation is playing by either test in
    	// isAnimationPlaying.
    	return this.getAnimationState() == animationState && isAnimationPlaying();
    }
    
    public float getRollAngle(float partialTicks)
	{
	    // Linear blend by the render partial tick: 0 gives rollAngleO, 1 gives rollAngle.
	    return Mth.m_14179_(partialTicks, rollAngleO, rollAngle);
	}
	
	public float getTargetRoll(Vec3 movement)
	{
		// Heading in degrees from atan2 of x over z, scaled by 0.01; motion along +z gives 0,
		// along +x 0.9, along -z about 1.8.
		return (float) (Math.toDegrees(Math.atan2(movement.f_82479_, movement.f_82481_)) * 0.01F);
	}
	
	/**
	 * Speed in blocks per tick above which roll follows heading; at or below it roll only decays.
	 */
	public float getRollThreshold()
	{
		return 0.05F;
	}
	
	public float getRollAmount()
	{
		// Fraction of the gap to the target roll closed each tick.
		return 0.01F;
	}
	
	public void setSwim(boolean isSwim) 
    {
    	this.f_19804_.m_135381_(IS_SWIM, isSwim);
    }
    
    public boolean isSwim() 
    {
        return this.f_19804_.m_135370_(IS_SWIM);
    }
    
    public void setFlying(boolean value)
    {
    	this.f_19804_.m_135381_(IS_FLYING, value);
    }
    
    public boolean isFlying()
    {
    	return this.f_19804_.m_135370_(IS_FLYING);
    }
    
    public static boolean checkWaterSpawnRules(EntityType<? extends PathfinderMob> pType, ServerLevelAccessor pServerLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) 
    {
	    // Spawning is allowed only when the block below and the block above pPos both match the
	    // same block type, Blocks.f_49990_.
	    return pServerLevel.m_8055_(pPos.m_7495_()).m_60713_(Blocks.f_49990_) && pServerLevel.m_8055_(pPos.m_7494_()).m_60713_(Blocks.f_49990_);
    }
    
    public MobClassification getMobClassification()
    {
    	// Defaults to LAND. The constructor and goal setup act on the value they read at that
    	// time, so a later change to it rebuilds neither controllers nor goals.
    	return MobClassification.LAND;
    }
}
