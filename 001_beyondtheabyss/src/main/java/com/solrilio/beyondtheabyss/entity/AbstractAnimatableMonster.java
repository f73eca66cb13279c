/*
 * Base for monsters whose movement, goals, travel physics, air handling and spawn checks branch on
 * getMobClassification, which returns LAND unless a subclass overrides it. WATER and AIR each get
 * their own move control, look control, navigation and wander goals, and switchControl swaps
 * between a ground set and the swim or fly set. Animation and pause state lives in synchronized
 * entity data entries. The tick method counts down three timers and, once the animation tick runs
 * out, asks onAnimationEnd whether to clear the animation state. Wander and look goals consult
 * canMoveAround and canLookAround, so they hold still while an animation, a pause timer or a valid
 * target is active. The same tick also eases a roll angle that getRollAngle interpolates between
 * ticks.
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
import net.minecraft.world.entity.monster.Monster;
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

public abstract class AbstractAnimatableMonster extends Monster implements IAnimatable
{
	/**
	 * Current animation id. 0 means none; a non-zero value is cleared by the tick method only
	 * after ANIMATION_TICK reaches 0 and onAnimationEnd returns true.
	 */
	public static final EntityDataAccessor<Integer> ANIMATION_STATE = SynchedEntityData.m_135353_(AbstractAnimatableMonster.class, EntityDataSerializers.f_135028_);
	/**
	 * Ticks left in the current animation. While above 0, isAnimationPlaying() is true whatever
	 * IS_ANIMATION_PLAYING holds.
	 */
	public static final EntityDataAccessor<Integer> ANIMATION_TICK = SynchedEntityData.m_135353_(AbstractAnimatableMonster.class, EntityDataSerializers.f_135028_);
	/**
	 * Countdown timers decremented once per tick down to 0. canLook and canMove return false while
	 * their timer is positive.
	 */
	public static final EntityDataAccessor<Integer> STOP_LOOK_TICK = SynchedEntityData.m_135353_(AbstractAnimatableMonster.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> STOP_MOVE_TICK = SynchedEntityData.m_135353_(AbstractAnimatableMonster.class, EntityDataSerializers.f_135028_);
	/**
	 * Cached each tick from m_5448_() whenever f_19853_.f_46443_ is false; a true value blocks
	 * both canLookAround and canMoveAround.
	 */
	public static final EntityDataAccessor<Boolean> IS_TARGET_VALID = SynchedEntityData.m_135353_(AbstractAnimatableMonster.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> IS_ANIMATION_PLAYING = SynchedEntityData.m_135353_(AbstractAnimatableMonster.class, EntityDataSerializers.f_135035_);
	/**
	 * Both mode flags start true. IS_FLYING drives AIR goals and travel; IS_SWIM drives WATER
	 * travel, m_6129_ and m_7355_.
	 */
	public static final EntityDataAccessor<Boolean> IS_FLYING = SynchedEntityData.m_135353_(AbstractAnimatableMonster.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> IS_SWIM = SynchedEntityData.m_135353_(AbstractAnimatableMonster.class, EntityDataSerializers.f_135035_);
	
	/**
	 * Roll from the previous tick, kept so getRollAngle can blend it with rollAngle by
	 * partialTicks.
	 */
	public float rollAngleO = 0F;
	public float rollAngle = 0F;
	
	/**
	 * Returned as is by getPosArray; it stays null until something assigns it.
	 */
	public Vec3[] posArray;
	
	public AbstractAnimatableMonster(EntityType<? extends Monster> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
		// getMobClassification runs here while the superclass constructor chain is still
		// finishing, before subclass field initializers have run, so the branch sees only what the
		// override returns without those fields.
		if(this.getMobClassification() == MobClassification.WATER)
		{
			this.f_21342_ = new AnimationSwimmingMoveControl<>(this);
			this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
			// Sets the WATER path type value to 0.0F for WATER mobs only.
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
		// Starting values: no animation, all timers at 0, both flags false, and both mode flags
		// true.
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
		this.registerDefaultGoals();
	}
	
	/**
	 * All goals go in at priority 0. The WATER and AIR branches each add a pair of stroll goals
	 * with opposite medium checks, so at most one of the pair can start in a given state. Only the
	 * LAND branch adds the look goals.
	 */
	public void registerDefaultGoals()
	{
		if(this.getMobClassification() == MobClassification.WATER)
		{
			this.f_21345_.m_25352_(0, new RandomStrollGoal(this, 1.0D, this.getMoveInterval(), false) 
			{
				@Override
				public boolean m_8036_()
				{
					// It starts only when the base check passes, free
					// movement is allowed and the mob is out of water. The next goal is the
					// in-water counterpart.
					return super.m_8036_() && AbstractAnimatableMonster.this.canMoveAround() && !AbstractAnimatableMonster.this.m_20069_();
				}
				
				@Override
				protected Vec3 m_7037_()
				{
					Vec2 radius = AbstractAnimatableMonster.this.getMoveRadius();
					// Out-of-water targets use the move radius; the Vec2 components are truncated
					// to ints for the horizontal and vertical ranges.
					return DefaultRandomPos.m_148403_(this.f_25725_, (int)radius.f_82470_, (int)radius.f_82471_);
				}
			});
			this.f_21345_.m_25352_(0, new RandomStrollGoal(this, 1.0D, this.getSwimInterval(), false) 
			{
				@Override
				public boolean m_8036_()
				{
					return super.m_8036_() && AbstractAnimatableMonster.this.canMoveAround() && AbstractAnimatableMonster.this.m_20069_();
				}
				
				@Override
				protected Vec3 m_7037_()
				{
					Vec2 radius = AbstractAnimatableMonster.this.getSwimRadius();
					// In-water targets come from BehaviorUtils with the swim radius and the swim
					// interval set above.
					return BehaviorUtils.m_147444_(this.f_25725_, (int)radius.f_82470_, (int)radius.f_82471_);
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
					// Walks only while IS_FLYING is false; the next goal is the airborne
					// counterpart.
					return super.m_8036_() && AbstractAnimatableMonster.this.canMoveAround() && !AbstractAnimatableMonster.this.isFlying();
				}
				
				@Override
				protected Vec3 m_7037_()
				{
					Vec2 radius = AbstractAnimatableMonster.this.getMoveRadius();
					return LandRandomPos.m_148488_(this.f_25725_, (int)radius.f_82470_, (int)radius.f_82471_);
				}
			});
			this.f_21345_.m_25352_(0, new RandomStrollGoal(this, 1.0D, this.getFlyInterval(), false) 
			{
				@Override
				public boolean m_8036_()
				{
					return super.m_8036_() && AbstractAnimatableMonster.this.canMoveAround() && AbstractAnimatableMonster.this.isFlying();
				}

				@Override
				protected Vec3 m_7037_()
				{
			         Vec2 radius = AbstractAnimatableMonster.this.getFlyRadius();
			         Vec3 view = this.f_25725_.m_20252_(0.0F);
			         // Tries a hover position first, along the view direction within a PI/2
			         // spread, with the extra arguments 3 and 1.
			         Vec3 hoverPos = HoverRandomPos.m_148465_(this.f_25725_, (int)radius.f_82470_, (int)radius.f_82471_, view.f_82479_, view.f_82481_, (float)Math.PI / 2F, 3, 1);
			         // When HoverRandomPos finds nothing, it falls back to AirAndWaterRandomPos
			         // with the same radius, a -2 offset and the same direction and spread.
			         return hoverPos != null ? hoverPos : AirAndWaterRandomPos.m_148357_(this.f_25725_, (int)radius.f_82470_, (int)radius.f_82471_, -2, view.f_82479_, view.f_82481_, (float)Math.PI / 2F);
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
					return super.m_8036_() && AbstractAnimatableMonster.this.canMoveAround();
				}
				
				@Override
				protected Vec3 m_7037_()
				{
					Vec2 radius = AbstractAnimatableMonster.this.getMoveRadius();
					return LandRandomPos.m_148488_(this.f_25725_, (int)radius.f_82470_, (int)radius.f_82471_);
				}
			});
			this.f_21345_.m_25352_(0, new RandomLookAroundGoal(this)
			{
				@Override
				public boolean m_8036_()
				{
					return super.m_8036_() && AbstractAnimatableMonster.this.canLookAround();
				}
			});
			// Two player-watching goals: one at range 3.0F with 1.0F, one for any Mob at 8.0F,
			// both gated on canLookAround.
			this.f_21345_.m_25352_(0, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F)
			{
				@Override
				public boolean m_8036_()
				{
					return super.m_8036_() && AbstractAnimatableMonster.this.canLookAround();
				}
			});
			this.f_21345_.m_25352_(0, new LookAtPlayerGoal(this, Mob.class, 8.0F)
			{
				@Override
				public boolean m_8036_()
				{
					return super.m_8036_() && AbstractAnimatableMonster.this.canLookAround();
				}
			});
		}
	}
	
	@Override
	public boolean m_6040_()
	{
		// True only for WATER mobs.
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
			// WATER mobs answer with pLevel.m_45784_(this) alone, skipping the superclass check.
			return pLevel.m_45784_(this);
		}
		return super.m_6914_(pLevel);
	}
	
	@Override
	protected void m_7840_(double pY, boolean pOnGround, BlockState pState, BlockPos pPos)
	{
		// AIR mobs skip the superclass call entirely, whatever the arguments.
		if(this.getMobClassification() != MobClassification.AIR) 
		{
			super.m_7840_(pY, pOnGround, pState, pPos);
		}
	}
	
	@Override
	protected void m_7355_(BlockPos pPos, BlockState pState)
	{
		// The superclass call is skipped only when the mob is both WATER and in swim mode. In
		// every other case it runs.
		if(!this.isSwim() || this.getMobClassification() != MobClassification.WATER)
		{
			super.m_7355_(pPos, pState);
		}
	}
	
	/**
	 * Called from m_6075_ with the supply read before the superclass tick, so it works from that
	 * earlier value. Counting down from 0, the value reaches -20 on the 20th call; that call
	 * applies 2.0F through m_6469_ and resets to 0, so the 2.0F repeats every 20 ticks. The else
	 * branch refills to 300.
	 */
	protected void handleAirSupply(int pAirSupply)
	{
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
			if(this.m_21515_() && this.m_20069_() && this.isSwim()) 
			{
				// Swim acceleration is m_6113_() times the SWIM_SPEED attribute. Motion is then
				// scaled by 0.9 each tick, so without new input a speed of 1.0 falls to 0.81 after
				// two ticks.
				this.m_19920_((float) (this.m_6113_() * this.m_21133_(ForgeMod.SWIM_SPEED.get())), pTravelVector);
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
			// Not flying falls through to the superclass travel, as do LAND mobs.
			if(this.isFlying()) 
			{
				if(this.m_6109_()) 
				{
					if(this.m_20069_() && this.m_6129_()) 
					{
						this.m_19920_(0.02F, pTravelVector);
						this.m_6478_(MoverType.SELF, this.m_20184_());
						// In water the fixed 0.02F push is damped by 0.8 per tick; the m_20077_
						// branch below damps harder, by 0.5.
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
						if(this.m_20096_()) 
						{
							inertia = this.f_19853_.m_8055_(ground).getFriction(this.f_19853_, ground, this) * 0.91F;
						}
						// Ground acceleration scales with the inverse cube of inertia. In air, inertia =
						// 0.91, so groundFactor is about 0.216. On a block with friction 0.6, inertia = 0.546 and
						// groundFactor is about 1.0, so the ground impulse is 0.1 * groundFactor.
						float groundFactor = 0.16277137F / (inertia * inertia * inertia);
						inertia = 0.91F;
						if(this.m_20096_()) 
						{
							inertia = this.f_19853_.m_8055_(ground).getFriction(this.f_19853_, ground, this) * 0.91F;
						}
						// Uses the f_22280_ attribute when the mob has it, otherwise 1.0F.
						float flyingSpeed = (float) (this.m_21204_().m_22171_(Attributes.f_22280_) ? this.m_21133_(Attributes.f_22280_) : 1.0F);
						// When m_20096_ is true the push is 0.1F times groundFactor; otherwise it
						// is m_6113_() times flyingSpeed.
						this.m_19920_(this.m_20096_() ? 0.1F * groundFactor : this.m_6113_() * flyingSpeed, pTravelVector);
						this.m_6478_(MoverType.SELF, this.m_20184_());
						// Motion keeps the inertia share each tick: 0.91 in the air, or friction
						// times 0.91 when m_20096_ is true.
						this.m_20256_(this.m_20184_().m_82490_(inertia));
					}
				}
				// Runs on every flying tick, including ticks where m_6109_ is false.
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
		if(!this.f_19853_.f_46443_)
		{
			// Only when f_19853_.f_46443_ is false. It holds true when m_5448_() is non-null and
			// m_6084_() on it is true.
			this.setTargetValid(this.m_5448_() != null && this.m_5448_().m_6084_());
		}
		// The timers are decremented before the end check. With setAnimationTick(3), the values go
		// 2, 1, 0, and the animation ends on the third tick, not a fourth.
		if(this.getAnimationTick() > 0)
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
		if(this.getAnimationState() != 0 && this.getAnimationTick() <= 0) 
		{
			// If onAnimationEnd returns false, the state and the playing flag stay as they are,
			// and the hook is called again on every following tick until it returns true.
			if(this.onAnimationEnd(this.getAnimationState())) 
			{
				this.setAnimationState(0);
				this.setAnimationPlaying(false);
			}
		}
		Vec3 movement = this.m_20184_();
		float vel = (float) movement.m_82553_();
		this.rollAngleO = this.rollAngle;
		boolean inMedium = false;
		if(this.getMobClassification() == MobClassification.WATER)
		{
			inMedium = this.m_20069_();
		}
		else if(this.getMobClassification() == MobClassification.AIR)
		{
			inMedium = this.isFlying();
		}
		// Roll eases toward the target only when speed is above the threshold and the mob is in
		// its medium. WATER counts as in medium when m_20069_ is true, AIR when flying, and LAND
		// never. Example: rollAngle 0 and a target of 0.9 move rollAngle to 0.009 this tick.
		if(vel > this.getRollThreshold() && inMedium)
		{
			this.rollAngle += (float)(this.getTargetRoll(movement) - this.rollAngle) * this.getRollAmount();
		}
		else
		{
			// Otherwise the roll decays geometrically: 1.0 becomes 0.9, then 0.81.
			this.rollAngle *= 0.9F;
		}
	}

    @Override
    protected BodyRotationControl m_7560_()
    {
        return new AnimationBodyRotationControl<>(this);
    }
	
	/**
	 * Swaps move control, look control and navigation together. The instanceof guards leave the
	 * current controls and navigation in place when the mode already matches, so repeated calls
	 * rebuild nothing. LAND mobs are left untouched.
	 */
	public void switchControl(boolean isFlying)
	{
		if(this.getMobClassification() == MobClassification.WATER)
		{
			if(!isFlying && !(this.f_21342_ instanceof AnimationMoveControl))
			{
				this.f_21342_ = new AnimationMoveControl<>(this);
				this.f_21365_ = new LookControl(this);
				this.f_21344_ = new NoSpinGroundPathNavigation(this, this.f_19853_);
			}
			if(isFlying && !(this.f_21342_ instanceof AnimationSwimmingMoveControl))
			{
				this.f_21342_ = new AnimationSwimmingMoveControl<>(this);
				this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
				// Rebuilds the medium-specific navigation from m_6037_, which picks by
				// classification.
				this.f_21344_ = this.m_6037_(this.f_19853_);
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
				this.f_21344_ = this.m_6037_(this.f_19853_);
			}
		}
	}
	
	/**
	 * Hook for subclasses. Returning false keeps the current animation state alive past its tick
	 * count.
	 */
	public boolean onAnimationEnd(int animation) 
	{
		return true;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void moveToTarget()
	{
		// Passes m_5448_() straight to the navigation with 1.0F and does no null check of its own.
		this.m_21573_().m_5624_(this.m_5448_(), 1.0F);
	}
	
	@Override
	public void lookAtTarget()
	{
		this.m_21563_().m_24960_(this.m_5448_(), 30.0F, 30.0F);
	}
	
	public boolean canLookAround()
	{
		// Requires no look pause, no playing animation and no valid target; LAND look goals and
		// any custom goals use it.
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
		// IS_TARGET_VALID and the roll fields are not stored. The target flag is recomputed on the
		// next tick where f_19853_.f_46443_ is false.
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
			// WATER mobs report their swim flag here, so turning swim mode off changes this answer
			// too.
			return this.isSwim();
		}
		return super.m_6129_();
	}
	
	@Override
	public void m_6075_()
	{
		// Read before super.m_6075_() so handleAirSupply counts from the pre-tick value.
		int airSupply = this.m_20146_();
		super.m_6075_();
		if(this.getMobClassification() == MobClassification.WATER)
		{
			this.handleAirSupply(airSupply);
		}
	}
	
	@Override
	public boolean m_6063_()
	{
		if(this.getMobClassification() == MobClassification.WATER)
		{
			// False for WATER, true for every other classification.
			return false;
		}
		return true;
	}
	
	@Override
	protected PathNavigation m_6037_(Level pLevel)
	{
		if(this.getMobClassification() == MobClassification.WATER)
		{
			// Each classification gets its own NoSpin navigation; anything other than WATER or AIR
			// gets the ground one.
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
		if(this.getMobClassification() == MobClassification.AIR)
		{
			// AIR mobs always answer false; other classifications defer to the superclass.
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
		// True while the animation tick is positive, even when the stored flag is false, so
		// setAnimationTick alone marks an animation as playing.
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
	
	public boolean isAnimationPlaying(int value)
	{
		// Matches a specific animation id. With state 2 and tick 5, isAnimationPlaying(2) is true
		// and isAnimationPlaying(3) is false.
		return this.getAnimationState() == value && this.isAnimationPlaying();
	}
	
	public float getRollAngle(float partialTicks)
	{
		return Mth.m_14179_(partialTicks, rollAngleO, rollAngle);
	}
	
	public float getTargetRoll(Vec3 motion)
	{
		// The angle from atan2(f_82479_, f_82481_), in degrees, is scaled by 0.01. Example:
		// f_82479_ = 0.1 and f_82481_ = 0 give 90 degrees, so the target is 0.9.
		return (float)(Math.toDegrees(Math.atan2(motion.f_82479_, motion.f_82481_)) * 0.01F);
	}
	
	/**
	 * Speed a mob must exceed before roll follows the motion; subclasses can override it.
	 */
	public float getRollThreshold() 
	{
		return 0.05F;
	}
	
	public float getRollAmount() 
	{
		// Share of the gap to the target roll closed each tick; 0.01 closes 1%.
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
		// Spawns only when the blocks at both m_7495_() and m_7494_() of the position match
		// Blocks.f_49990_. The spawn type and random source are not used.
		return pServerLevel.m_8055_(pPos.m_7495_()).m_60713_(Blocks.f_49990_) && pServerLevel.m_8055_(pPos.m_7494_()).m_60713_(Blocks.f_49990_);
	}
	
	/**
	 * Every classification branch in this class reads this value. The default LAND gives ground
	 * controls, the land goals and plain superclass travel.
	 */
	public MobClassification getMobClassification()
	{
		return MobClassification.LAND;
	}
}
