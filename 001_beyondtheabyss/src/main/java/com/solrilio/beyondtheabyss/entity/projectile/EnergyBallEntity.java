package com.solrilio.beyondtheabyss.entity.projectile;

import com.solrilio.beyondtheabyss.entity.BTAEntities;
import com.solrilio.beyondtheabyss.misc.BTADamageSource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/**
 * The siamserpent blaster's shot: flies straight without gravity, gives electronic damage to the
 * first non-ally it hits and is gone on any hit or after 100 ticks.
 */
public class EnergyBallEntity extends ThrowableProjectile
{
	public EnergyBallEntity(EntityType<? extends EnergyBallEntity> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
		// Same call in both constructors, so a ball made either way is set up alike.
		this.m_20242_(true);
	}
	
	public EnergyBallEntity(Level pLevel, LivingEntity pShooter)
	{
		super(BTAEntities.ENERGY_BALL.get(), pShooter, pLevel);
		this.m_20242_(true);
	}
	
	@Override
	protected void m_8097_()
	{
		// No synced data: the ball is only its position and motion.
	}
	
	@Override
	protected void m_5790_(EntityHitResult pResult)
	{
		Entity target = pResult.m_82443_();
		Entity owner = this.m_19749_();
		// Allies of the shooter (the other siamserpent parts) let the ball pass.
		if(owner != null && (target == owner || target.m_7307_(owner)))
		{
			// Returns before the removal below, so the ball goes on through the ally.
			return;
		}
		target.m_6469_(BTADamageSource.causeElectronicDamage(this.f_19853_.m_9598_(), owner == null ? this : owner), 4.0F);
		this.m_146870_();
	}
	
	@Override
	protected void m_8060_(BlockHitResult pResult)
	{
		this.m_146870_();
	}
	
	@Override
	public void m_8119_()
	{
		super.m_8119_();
		// Checked after the parent's tick, so the ball still moves on the tick it is removed.
		if(this.f_19797_ >= 100)
		{
			this.m_146870_();
		}
	}
}
