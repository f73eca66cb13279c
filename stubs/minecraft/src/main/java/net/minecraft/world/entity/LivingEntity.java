// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.LivingEntity: health, damage, effects, attributes, hands, air, walking physics.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public abstract class LivingEntity extends Entity
{
	public float f_20883_;
	public float f_20884_;
	public float f_20885_;
	public float f_20886_;
	public float f_20901_;
	public float f_20902_;
	protected boolean f_20899_;
	public final WalkAnimationState f_267362_ = new WalkAnimationState();
	public int f_20919_;
	protected boolean f_20890_;
	private final AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
	private float health;
	private float speed;
	private float lastHurt;
	private int invulnerableTime;
	@Nullable
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	private ItemStack mainHand = ItemStack.f_41583_;
	private ItemStack offHand = ItemStack.f_41583_;

	protected LivingEntity(EntityType<? extends LivingEntity> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
		this.attributes = new AttributeMap(DefaultAttributes.m_22297_(pEntityType));
		this.health = this.m_21233_();
	}

	/**
	 * Minecraft registers the entity's synced data here, health among it; this stub registers
	 * nothing and keeps health in a plain field.
	 */
	@Override
	protected void m_8097_()
	{
	}

	@Override
	public void m_7380_(CompoundTag pCompound)
	{
		// Only health is saved here; Minecraft also writes absorption, hurt and death times,
		// attributes and active effects.
		pCompound.m_128350_("Health", this.health);
	}

	@Override
	public void m_7378_(CompoundTag pCompound)
	{
		if(pCompound.m_128441_("Health"))
		{
			this.health = pCompound.m_128457_("Health");
		}
	}

	@Override
	public void m_8119_()
	{
		super.m_8119_();
		if(this.health > 0.0F)
		{
			this.m_8107_();
		}
		this.tickBodyRotation();
	}

	// Turns the body to where the entity walks; Mob hands this to its body rotation control.
	protected void tickBodyRotation()
	{
		double dx = this.m_20185_() - this.f_19790_;
		double dz = this.m_20189_() - this.f_19792_;
		if(dx * dx + dz * dz > 2.5E-7D)
		{
			this.f_20883_ = this.m_146908_();
		}
	}

	// Air runs out under water for those that can't breathe there (drowning at -20), and refills outside; effects tick; the dead go after 20 ticks.
	@Override
	public void m_6075_()
	{
		this.f_20884_ = this.f_20883_;
		this.f_20886_ = this.f_20885_;
		super.m_6075_();
		if(this.m_6084_())
		{
			BlockPos eyes = BlockPos.m_274561_(this.m_20185_(), this.m_20188_(), this.m_20189_());
			if(this.f_19853_.m_6425_(eyes).m_76152_() == Fluids.f_76193_ && !this.m_6040_())
			{
				this.m_20301_(this.m_20146_() - 1);
				if(this.m_20146_() == -20)
				{
					this.m_20301_(0);
					this.m_6469_(this.m_269291_().m_269063_(), 2.0F);
				}
			}
			else if(this.m_20146_() < 300)
			{
				this.m_20301_(Math.min(this.m_20146_() + 4, 300));
			}
		}
		if(this.invulnerableTime > 0)
		{
			this.invulnerableTime--;
		}
		// The attacker is forgotten once it is dead or gone, or 100 ticks after its hit.
		if(this.lastHurtByMob != null && (!this.lastHurtByMob.m_6084_() || this.f_19797_ - this.lastHurtByMobTimestamp > 100))
		{
			this.m_6703_(null);
		}
		Iterator<MobEffectInstance> effects = this.activeEffects.values().iterator();
		while(effects.hasNext())
		{
			if(!effects.next().m_19552_(this))
			{
				effects.remove();
			}
		}
		if(this.health <= 0.0F && ++this.f_20919_ >= 20)
		{
			this.m_146870_();
		}
	}

	// One step of movement: the AI (server side), jumping, then travel with the current input.
	public void m_8107_()
	{
		if(this.m_21515_())
		{
			this.m_6140_();
		}
		if(this.f_20899_)
		{
			if(this.m_20069_() || this.m_20077_())
			{
				this.m_20256_(this.m_20184_().m_82520_(0.0D, 0.04D, 0.0D));
			}
			else if(this.m_20096_())
			{
				// Minecraft scales ground jump power by the block's jump factor and jump boost,
				// and waits 10 ticks between ground jumps; this stub uses a flat 0.42 on every
				// tick the flag is set.
				this.m_20256_(new Vec3(this.m_20184_().f_82479_, 0.42D, this.m_20184_().f_82481_));
			}
		}
		this.m_7023_(new Vec3(0.0D, this.f_20901_, this.f_20902_ * 0.98F));
	}

	protected void m_6140_()
	{
	}

	// Swims in water and lava (0.02 thrust, 0.8 / 0.5 drag), else walks with the block's friction and falls by 0.08.
	public void m_7023_(Vec3 pTravelVector)
	{
		if(this.m_6109_())
		{
			boolean water = this.m_20069_();
			if((water || this.m_20077_()) && this.m_6129_())
			{
				this.m_19920_(0.02F, pTravelVector);
				this.m_6478_(MoverType.SELF, this.m_20184_());
				this.m_20256_(this.m_20184_().m_82490_(water ? 0.8D : 0.5D).m_82520_(0.0D, this.m_20068_() ? 0.0D : water ? -0.005D : -0.02D, 0.0D));
			}
			else
			{
				BlockPos ground = this.m_20099_();
				float friction = this.m_20096_() ? this.f_19853_.m_8055_(ground).getFriction(this.f_19853_, ground, this) * 0.91F : 0.91F;
				this.m_19920_(this.m_20096_() ? this.m_6113_() * (0.216F / (friction * friction * friction)) : 0.02F, pTravelVector);
				this.m_6478_(MoverType.SELF, this.m_20184_());
				Vec3 motion = this.m_20184_();
				double y = this.m_20068_() ? motion.f_82480_ : motion.f_82480_ - 0.08D;
				this.m_20256_(new Vec3(motion.f_82479_ * friction, y * 0.98D, motion.f_82481_ * friction));
			}
		}
		this.m_267651_(false);
	}

	public void m_267651_(boolean pIncludeHeight)
	{
		double dx = this.m_20185_() - this.f_19790_;
		double dz = this.m_20189_() - this.f_19792_;
		// Minecraft uses the height moved since the last tick here; this stub takes the current y
		// velocity instead.
		double dy = pIncludeHeight ? this.m_20184_().f_82480_ : 0.0D;
		this.f_267362_.m_267566_(Math.min((float)Math.sqrt(dx * dx + dy * dy + dz * dz) * 4.0F, 1.0F), 0.4F);
	}

	public void m_6862_(boolean pJumping)
	{
		this.f_20899_ = pJumping;
	}

	public float m_6113_()
	{
		return this.speed;
	}

	public void m_7910_(float pSpeed)
	{
		this.speed = pSpeed;
	}

	public void m_21564_(float pZza)
	{
		this.f_20902_ = pZza;
	}

	public void m_21567_(float pYya)
	{
		this.f_20901_ = pYya;
	}

	public boolean m_6040_()
	{
		return false;
	}

	public MobType m_6336_()
	{
		return MobType.f_21640_;
	}

	// The stand-in has no ladders or vines.
	public boolean m_6147_()
	{
		return false;
	}

	protected boolean m_6129_()
	{
		return true;
	}

	@Nullable
	protected SoundEvent m_7975_(DamageSource pDamageSource)
	{
		// Minecraft's defaults are the generic hurt and death sounds; both return null in this
		// stub, so damage plays no sound unless a subclass overrides them.
		return null;
	}

	@Nullable
	protected SoundEvent m_5592_()
	{
		return null;
	}

	@Override
	public float m_6080_()
	{
		return this.f_20885_;
	}

	@Override
	public void m_5616_(float pYHeadRot)
	{
		this.f_20885_ = pYHeadRot;
	}

	@Override
	public void m_5618_(float pYBodyRot)
	{
		this.f_20883_ = pYBodyRot;
	}

	@Override
	public boolean m_6084_()
	{
		return !this.m_213877_() && this.health > 0.0F;
	}

	@Override
	public void m_6074_()
	{
		this.m_6469_(this.m_269291_().genericKill(), Float.MAX_VALUE);
	}

	// Lowers health by the damage, dying at 0; for 10 ticks after a hit only the part above the last damage counts.
	@Override
	public boolean m_6469_(DamageSource pSource, float pAmount)
	{
		if(this.f_19853_.f_46443_ || this.health <= 0.0F)
		{
			return false;
		}
		float damage = pAmount;
		if(this.invulnerableTime > 10)
		{
			if(pAmount <= this.lastHurt)
			{
				return false;
			}
			damage = pAmount - this.lastHurt;
		}
		else
		{
			this.invulnerableTime = 20;
		}
		this.lastHurt = pAmount;
		if(pSource.m_7639_() instanceof LivingEntity attacker)
		{
			this.m_6703_(attacker);
		}
		// Unlike Minecraft, no armor, enchantment, resistance or absorption lowers the damage
		// here, and no knockback follows.
		this.m_21153_(this.health - damage);
		SoundEvent sound = this.health > 0.0F ? this.m_7975_(pSource) : this.m_5592_();
		if(sound != null)
		{
			this.m_216990_(sound);
		}
		if(this.health <= 0.0F)
		{
			this.m_6667_(pSource);
		}
		return true;
	}

	// Marks the entity dead; the stand-in drops no loot and posts no death event.
	public void m_6667_(DamageSource pDamageSource)
	{
		this.f_20890_ = true;
	}

	@Override
	public boolean m_142535_(float pFallDistance, float pMultiplier, DamageSource pSource)
	{
		// Minecraft also subtracts the jump boost level from the distance; this stub ignores
		// effects.
		int damage = (int)Math.ceil((pFallDistance - 3.0F) * pMultiplier);
		return damage > 0 && this.m_6469_(pSource, damage);
	}

	public boolean m_7327_(Entity pTarget)
	{
		return false;
	}

	public float m_21223_()
	{
		return this.health;
	}

	public void m_21153_(float pHealth)
	{
		this.health = Math.max(0.0F, Math.min(pHealth, this.m_21233_()));
	}

	public float m_21233_()
	{
		return (float)this.m_21133_(Attributes.f_22276_);
	}

	@Nullable
	public LivingEntity m_21188_()
	{
		return this.lastHurtByMob;
	}

	public void m_6703_(@Nullable LivingEntity pLivingEntity)
	{
		this.lastHurtByMob = pLivingEntity;
		this.lastHurtByMobTimestamp = this.f_19797_;
	}

	public AttributeMap m_21204_()
	{
		return this.attributes;
	}

	public double m_21133_(Attribute pAttribute)
	{
		return this.attributes.m_22181_(pAttribute);
	}

	public RandomSource m_217043_()
	{
		return this.f_19796_;
	}

	public final boolean m_7292_(MobEffectInstance pEffectInstance)
	{
		// Minecraft first refuses effects the entity can't take (canBeAffected); this stub skips
		// that check and stores or merges every effect.
		MobEffectInstance old = this.activeEffects.get(pEffectInstance.m_19544_());
		if(old == null)
		{
			this.activeEffects.put(pEffectInstance.m_19544_(), pEffectInstance);
			return true;
		}
		return old.m_19558_(pEffectInstance);
	}

	public boolean m_21023_(MobEffect pEffect)
	{
		return this.activeEffects.containsKey(pEffect);
	}

	@Nullable
	public MobEffectInstance m_21124_(MobEffect pEffect)
	{
		return this.activeEffects.get(pEffect);
	}

	public ItemStack m_21120_(InteractionHand pHand)
	{
		return pHand == InteractionHand.MAIN_HAND ? this.mainHand : this.offHand;
	}

	public void m_21008_(InteractionHand pHand, ItemStack pStack)
	{
		if(pHand == InteractionHand.MAIN_HAND)
		{
			this.mainHand = pStack;
		}
		else
		{
			this.offHand = pStack;
		}
	}

	// Vanilla's add-entity packet; the stand-in has the one spawn packet of NetworkHooks.
	@Override
	public Packet<ClientGamePacketListener> m_5654_()
	{
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
