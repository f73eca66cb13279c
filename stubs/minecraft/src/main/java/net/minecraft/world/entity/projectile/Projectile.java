// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.projectile.Projectile: owner, shooting, rotation from velocity, and hit detection along the move.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public abstract class Projectile extends Entity
{
	@Nullable
	private UUID ownerUUID;
	@Nullable
	private Entity cachedOwner;
	private boolean leftOwner;

	protected Projectile(EntityType<? extends Projectile> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
	}

	public void m_5602_(@Nullable Entity pOwner)
	{
		this.cachedOwner = pOwner;
		this.ownerUUID = pOwner == null ? null : pOwner.m_20148_();
	}

	// The owner while it is in the level, found again by its UUID after a load.
	@Nullable
	public Entity m_19749_()
	{
		if((this.cachedOwner == null || this.cachedOwner.m_213877_()) && this.ownerUUID != null)
		{
			this.cachedOwner = null;
			for(Entity entity : this.f_19853_.getAllEntities())
			{
				if(this.ownerUUID.equals(entity.m_20148_()) && !entity.m_213877_())
				{
					this.cachedOwner = entity;
				}
			}
		}
		return this.cachedOwner;
	}

	@Override
	protected void m_7380_(CompoundTag pCompound)
	{
		// Unlike Minecraft, leftOwner isn't saved, so after a load the projectile can't hit its
		// owner until it is clear of the owner's box.
		if(this.ownerUUID != null)
		{
			pCompound.m_128362_("Owner", this.ownerUUID);
		}
	}

	@Override
	protected void m_7378_(CompoundTag pCompound)
	{
		if(pCompound.m_128403_("Owner"))
		{
			this.ownerUUID = pCompound.m_128342_("Owner");
		}
	}

	@Override
	public void m_8119_()
	{
		if(!this.leftOwner && (this.m_19749_() == null || !this.m_19749_().m_20191_().m_82400_(1.0D).m_82381_(this.m_20191_())))
		{
			this.leftOwner = true;
		}
		super.m_8119_();
	}

	// Shoots along the view of the given pitch and yaw (pZ tilts the pitch), adding the shooter's motion.
	public void m_37251_(Entity pShooter, float pX, float pY, float pZ, float pVelocity, float pInaccuracy)
	{
		float rad = (float)Math.PI / 180F;
		double x = -Math.sin(pY * rad) * Math.cos(pX * rad);
		double y = -Math.sin((pX + pZ) * rad);
		double z = Math.cos(pY * rad) * Math.cos(pX * rad);
		this.m_6686_(x, y, z, pVelocity, pInaccuracy);
		Vec3 shooter = pShooter.m_20184_();
		this.m_20256_(this.m_20184_().m_82520_(shooter.f_82479_, pShooter.m_20096_() ? 0.0D : shooter.f_82480_, shooter.f_82481_));
	}

	// Sets the velocity to the direction (made unit, spread by pInaccuracy) times pVelocity and faces it.
	public void m_6686_(double pX, double pY, double pZ, float pVelocity, float pInaccuracy)
	{
		double length = Math.sqrt(pX * pX + pY * pY + pZ * pZ);
		double spread = 0.0075D * pInaccuracy;
		Vec3 motion = new Vec3(pX / length + this.f_19796_.m_188583_() * spread, pY / length + this.f_19796_.m_188583_() * spread, pZ / length + this.f_19796_.m_188583_() * spread).m_82490_(pVelocity);
		this.m_20256_(motion);
		double horizontal = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
		this.m_146922_((float)(Math.atan2(motion.f_82479_, motion.f_82481_) * (180D / Math.PI)));
		this.m_146926_((float)(Math.atan2(motion.f_82480_, horizontal) * (180D / Math.PI)));
		this.f_19859_ = this.m_146908_();
		this.f_19860_ = this.m_146909_();
	}

	// Turns a fifth of the way from the last rotation to the direction of motion.
	protected void m_37283_()
	{
		Vec3 motion = this.m_20184_();
		double horizontal = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
		this.m_146926_(lerpRotation(this.f_19860_, (float)(Math.atan2(motion.f_82480_, horizontal) * (180D / Math.PI))));
		this.m_146922_(lerpRotation(this.f_19859_, (float)(Math.atan2(motion.f_82479_, motion.f_82481_) * (180D / Math.PI))));
	}

	private static float lerpRotation(float pFrom, float pTo)
	{
		while(pTo - pFrom < -180.0F)
		{
			pFrom -= 360.0F;
		}
		while(pTo - pFrom >= 180.0F)
		{
			pFrom += 360.0F;
		}
		return pFrom + (pTo - pFrom) * 0.2F;
	}

	protected void m_6532_(HitResult pResult)
	{
		if(pResult instanceof EntityHitResult entityHit)
		{
			this.m_5790_(entityHit);
		}
		else if(pResult instanceof BlockHitResult blockHit)
		{
			this.m_8060_(blockHit);
		}
	}

	protected void m_5790_(EntityHitResult pResult)
	{
	}

	protected void m_8060_(BlockHitResult pResult)
	{
	}

	protected boolean m_5603_(Entity pTarget)
	{
		// Unlike Minecraft, nothing checks that the target is pickable, so any entity that is
		// alive can be hit.
		return pTarget != this && pTarget.m_6084_() && (this.leftOwner || pTarget != this.m_19749_());
	}

	// The first block collision box or entity box (grown by 0.3) on the segment from here along the velocity; null when none.
	@Nullable
	protected HitResult findHitOnMove()
	{
		Vec3 from = this.m_20182_();
		Vec3 to = from.m_82549_(this.m_20184_());
		BlockHitResult block = this.f_19853_.clip(from, to);
		HitResult result = block;
		if(block != null)
		{
			to = block.m_82450_();
		}
		double best = Double.MAX_VALUE;
		for(Entity entity : this.f_19853_.m_6443_(Entity.class, this.m_20191_().m_82369_(this.m_20184_()).m_82400_(1.0D), this::m_5603_))
		{
			Optional<Vec3> hit = entity.m_20191_().m_82400_(0.3D).m_82371_(from, to);
			if(hit.isPresent() && hit.get().m_82557_(from) < best)
			{
				best = hit.get().m_82557_(from);
				result = new EntityHitResult(entity);
			}
		}
		return result;
	}

	// Vanilla's add-entity packet; the stand-in has the one spawn packet of NetworkHooks.
	@Override
	public Packet<ClientGamePacketListener> m_5654_()
	{
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
