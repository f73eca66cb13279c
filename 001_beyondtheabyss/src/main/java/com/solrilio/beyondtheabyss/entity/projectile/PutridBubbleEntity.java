/*
 * A projectile bubble that starts a burst when it hits a block, hits an entity other than its
 * owner, or once f_19797_ reaches 100. While bursting it stops moving, hurts nearby living
 * entities every tick and removes itself after a fixed number of ticks. The burst flag is kept in
 * synced entity data, and both the flag and the burst counter are written to and read from saved
 * data.
 */
package com.solrilio.beyondtheabyss.entity.projectile;

import com.solrilio.beyondtheabyss.entity.BTAEntities;
import com.solrilio.beyondtheabyss.entity.deepabyss.MutavoreEntity;
import com.solrilio.beyondtheabyss.misc.BTADamageSource;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class PutridBubbleEntity extends ThrowableProjectile
{
	/**
	 * Synced burst flag, registered as false in m_8097_; once true, the next m_8119_ takes the
	 * burst branch.
	 */
	public static final EntityDataAccessor<Boolean> IS_EXPLODE = SynchedEntityData.m_135353_(PutridBubbleEntity.class, EntityDataSerializers.f_135035_);
	
	/**
	 * Counts ticks spent bursting; it drives the removal check and is saved, so a reloaded bubble
	 * continues its countdown.
	 */
	public int explosionTick;
	
	public PutridBubbleEntity(EntityType<? extends PutridBubbleEntity> pEntityType, Level pLevel) 
	{
		super(pEntityType, pLevel);
		this.m_20242_(true);
	}
	
	public PutridBubbleEntity(Level pLevel, LivingEntity pShooter) 
	{
		super(BTAEntities.PUTRID_BUBBLE.get(), pShooter, pLevel);
		this.m_20242_(true);
	}
	
	public PutridBubbleEntity(Level pLevel, double pX, double pY, double pZ) 
	{
		super(BTAEntities.PUTRID_BUBBLE.get(), pX, pY, pZ, pLevel);
		this.m_20242_(true);
	}
	
	@Override
	protected void m_8097_()
	{
		this.f_19804_.m_135372_(IS_EXPLODE, false);
	}
	
	@Override
	protected void m_5790_(EntityHitResult pResult)
	{
		Entity entity = pResult.m_82443_();
		// With no owner an entity hit never sets the flag, and hitting the owner is ignored, so
		// the bubble keeps flying until a block or the 100 limit.
		if(this.m_19749_() != null && entity != this.m_19749_())
		{
			this.setExplode(true);
		}
	}
	
	@Override
	protected void m_8060_(BlockHitResult pResult) 
	{
		super.m_8060_(pResult);
		this.setExplode(true);
	}

	@Override
	public void m_8119_() 
	{
		super.m_8119_();
		// The 100 limit enters the burst without setting the flag, so isExplode stays false in
		// that case.
		if(this.isExplode() || this.f_19797_ >= 100)
		{
			this.explosionTick++;
			// Zeroing motion on every burst tick holds the bubble in place while it deals damage.
			this.m_20256_(Vec3.f_82478_);
			
			float progress = this.explosionTick * 0.08F;
			
			//Explosion
			{
				// Targets come from the box grown by 1.5 on each side.
				List<LivingEntity> list = this.f_19853_.m_6443_(LivingEntity.class, this.m_20191_().m_82400_(1.5D), (target) -> 
				{
					// With no owner every target passes; with one, targets for which m_7307_ on
					// the owner returns true are spared.
					boolean notAllied = this.m_19749_() != null ? !target.m_7307_(this.m_19749_()) : true;
					return !(target instanceof MutavoreEntity) && notAllied;
				});
				list.forEach((target) ->
				{
					// The effect is added only when the damage call returns true.
					if(target.m_6469_(BTADamageSource.causePutridDamage(this.f_19853_.m_9598_(), this), 1.5F))
					{
						target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 40, 0));
					}
				});
			}
			
			// progress grows by 0.08 per tick, so this first passes at explosionTick 13 (13 * 0.08 =
			// 1.04, while 12 * 0.08 = 0.96). The burst therefore deals damage on 13 consecutive
			// ticks before the entity is removed.
			if(1.0F - progress <= 0.0F)
			{
				this.m_216990_(SoundEvents.f_11773_);
				this.m_146870_();
			}
		}
	}
	
	@Override
	public boolean m_20069_() 
	{
		return false;
	}
	
	@Override
	protected void m_7380_(CompoundTag pCompound)
	{
		super.m_7380_(pCompound);
		// These keys must match those read back in m_7378_.
		pCompound.m_128379_("isExplode", this.isExplode());
		pCompound.m_128405_("ExplosionTick", this.explosionTick);
	}
	
	@Override
	protected void m_7378_(CompoundTag pCompound)
	{
		super.m_7378_(pCompound);
		this.setExplode(pCompound.m_128471_("isExplode"));
		this.explosionTick = pCompound.m_128451_("ExplosionTick");
	}
	
	@Override
	protected void m_37283_() 
	{
		
	}
	
	public void setExplode(boolean value)
	{
		this.f_19804_.m_135381_(IS_EXPLODE, value);
	}
	
	public boolean isExplode()
	{
		return this.f_19804_.m_135370_(IS_EXPLODE);
	}
}
