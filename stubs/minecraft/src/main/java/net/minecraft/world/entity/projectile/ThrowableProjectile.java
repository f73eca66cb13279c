// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.projectile.ThrowableProjectile: flies by its velocity, slows (0.99, in water 0.8), falls by its gravity and hits what is on its way.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile
{
	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
	}

	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> pEntityType, double pX, double pY, double pZ, Level pLevel)
	{
		this(pEntityType, pLevel);
		this.m_6034_(pX, pY, pZ);
	}

	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> pEntityType, LivingEntity pShooter, Level pLevel)
	{
		this(pEntityType, pShooter.m_20185_(), pShooter.m_20188_() - 0.1D, pShooter.m_20189_(), pLevel);
		this.m_5602_(pShooter);
	}

	@Override
	public void m_8119_()
	{
		super.m_8119_();
		HitResult hit = this.findHitOnMove();
		if(hit != null)
		{
			// Any hit goes straight to the hit handler here, while the game first lets nether
			// portals, end gateways and Forge's impact event stop it.
			this.m_6532_(hit);
		}
		this.checkInsideBlocks();
		Vec3 motion = this.m_20184_();
		Vec3 next = this.m_20182_().m_82520_(motion.f_82479_, motion.f_82480_, motion.f_82481_);
		this.m_37283_();
		motion = motion.m_82490_(this.m_20069_() ? 0.8D : 0.99D);
		this.m_20256_(this.m_20068_() ? motion : motion.m_82520_(0.0D, -this.m_7139_(), 0.0D));
		this.m_146884_(next);
	}

	protected float m_7139_()
	{
		return 0.03F;
	}
}
