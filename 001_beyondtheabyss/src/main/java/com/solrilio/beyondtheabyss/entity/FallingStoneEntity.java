/*
 * A thrown projectile that carries a block state, a rotation and a delay in synchronized entity
 * data, all read and written through the accessors at the end of the class. No pull applies
 * (m_7139_ returns 0) until f_19797_ passes the delay. Hits count only from 10 plus the delay. A
 * counted hit sends event byte 99 and discards the entity, and m_7822_ answers that byte with
 * block particles. The three values are saved to and restored from a compound tag.
 */
package com.solrilio.beyondtheabyss.entity;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fluids.FluidType;

public class FallingStoneEntity extends ThrowableProjectile
{
	/**
	 * Each accessor gets its default in m_8097_, so a new synchronized field needs both an
	 * accessor here and a default there.
	 */
	public static final EntityDataAccessor<BlockState> BLOCK_STATE = SynchedEntityData.m_135353_(FallingStoneEntity.class, EntityDataSerializers.f_135034_);
	public static final EntityDataAccessor<Float> ROTATION = SynchedEntityData.m_135353_(FallingStoneEntity.class, EntityDataSerializers.f_135029_);
	public static final EntityDataAccessor<Integer> DELAY = SynchedEntityData.m_135353_(FallingStoneEntity.class, EntityDataSerializers.f_135028_);
	
	public FallingStoneEntity(EntityType<? extends ThrowableProjectile> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
	}
	
	@Override
	protected void m_8097_() 
	{
		this.f_19804_.m_135372_(BLOCK_STATE, Blocks.f_50069_.m_49966_());
		this.f_19804_.m_135372_(ROTATION, 0.0F);
		this.f_19804_.m_135372_(DELAY, 0);
	}
	
	@Override
	protected void m_6532_(HitResult pResult) 
	{
		super.m_6532_(pResult);
		BlockState state = this.getBlockState();
		// A hit never ends the flight while the state is air or before f_19797_ reaches 10 plus
		// the delay: with delay 5, a hit at 14 is ignored and one at 15 removes the entity.
		if(!state.m_60795_() && this.f_19797_ >= 10 + this.getDelay())
		{
			// Byte 99 is the id m_7822_ matches to spawn particles, so both numbers must change
			// together.
			this.f_19853_.m_7605_(this, (byte) 99);
			this.m_216990_(state.m_60827_().m_56775_());
			this.m_146870_();
		}
	}
	
	@Override
	public void m_8119_() 
	{
		super.m_8119_();
		if(this.m_20069_())
		{
			// Bubbles use the same threshold as hits, and appear only while m_20069_ holds.
			if(this.f_19797_ >= 10 + this.getDelay())
			{
				Vec3 motion = this.m_20184_();
				double nextX = this.m_20185_() + motion.f_82479_;
				double nextY = this.m_20186_() + motion.f_82480_;
				double nextZ = this.m_20189_() + motion.f_82481_;
		        for(int i = 0; i < 6; ++i)
		        {
		        	// nextX minus the motion is just the current X, so each of the six bubbles
		        	// sits within a small random offset (scaled by 0.1) of the entity, with random
		        	// speed scaled by 0.5 per axis.
		        	double bubbleX = nextX - motion.f_82479_ + this.f_19796_.m_188583_() * 0.1F;
			        double bubbleY = nextY - motion.f_82480_ + this.f_19796_.m_188583_() * 0.1F;
			        double bubbleZ = nextZ - motion.f_82481_ + this.f_19796_.m_188583_() * 0.1F;
		        	this.f_19853_.m_7106_(ParticleTypes.f_123795_, bubbleX, bubbleY, bubbleZ, this.f_19796_.m_188583_() * 0.5D, this.f_19796_.m_188583_() * 0.5D, this.f_19796_.m_188583_() * 0.5D);
		        }
			}
		}
	}
	
	@Override
	protected void m_37283_()
	{
	}
	
	/**
	 * Returning false keeps fluid from pushing it, so in water its path comes from its own motion
	 * and the value from m_7139_.
	 */
	@Override
	public boolean isPushedByFluid(FluidType type)
	{
		return false;
	}
	
	@Override
	protected float m_7139_() 
	{
		// The check includes equality, so with delay 5 the value is 0 for f_19797_ 0 through 5;
		// after that it is 0.15 while m_20069_ holds, otherwise the superclass value.
		if(this.f_19797_ <= this.getDelay())
		{
			return 0.0F;
		}
		if(this.m_20069_())
		{
			return 0.15F;
		}
		return super.m_7139_();
	}
	
    @Override
    public void m_7822_(byte pId)
    {
		super.m_7822_(pId);
		if(pId == 99)
		{
	        // Sixty particles spawn at the entity's position with zero velocity, built from the
	        // current block state.
	        for(int i = 0; i < 60; ++i)
	        {
	            this.f_19853_.m_7106_(new BlockParticleOption(ParticleTypes.f_123794_, this.getBlockState()), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0D, 0.0D, 0.0D);
	        }
		}
    }
	
	@Override
	public void m_7380_(CompoundTag pCompound) 
	{
		super.m_7380_(pCompound);
		// These keys must match the ones read back in m_7378_.
		pCompound.m_128365_("BlockState", NbtUtils.m_129202_(this.getBlockState()));
		pCompound.m_128350_("Rotation", this.getRotation());
		pCompound.m_128405_("Delay", this.getDelay());
	}
	
	@Override
	public void m_7378_(CompoundTag pCompound) 
	{
		super.m_7378_(pCompound);
		// The block state is rebuilt through the level's block registry lookup, and each setter
		// pushes its value into the synchronized data.
		this.setBlockState(NbtUtils.m_247651_(this.f_19853_.m_246945_(Registries.f_256747_), pCompound.m_128469_("BlockState")));
		this.setRotation(pCompound.m_128457_("Rotation"));
		this.setDelay(pCompound.m_128451_("Delay"));
	}
	
	public void setDelay(int delay)
	{
		this.f_19804_.m_135381_(DELAY, delay);
	}
	
	public int getDelay()
	{
		return this.f_19804_.m_135370_(DELAY);
	}

	public void setRotation(float rot)
	{
		this.f_19804_.m_135381_(ROTATION, rot);
	}
	
	public float getRotation()
	{
		return this.f_19804_.m_135370_(ROTATION);
	}

	public void setBlockState(BlockState state)
	{
		this.f_19804_.m_135381_(BLOCK_STATE, state);
	}
	
	public BlockState getBlockState()
	{
		return this.f_19804_.m_135370_(BLOCK_STATE);
	}
}
