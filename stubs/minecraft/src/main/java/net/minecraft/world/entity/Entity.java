// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.Entity: position, rotation, velocity, bounding box, block collisions, synched data and saving.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.extensions.IForgeEntity;

public abstract class Entity implements IForgeEntity
{
	private static final DamageSources DAMAGE_SOURCES = new DamageSources();
	private final EntityType<?> type;
	public Level f_19853_;
	public double f_19790_;
	public double f_19792_;
	protected final RandomSource f_19796_ = RandomSource.m_216327_();
	public int f_19797_;
	protected final SynchedEntityData f_19804_;
	public boolean f_19811_;
	public float f_19859_;
	public float f_19860_;
	protected float fallDistance;
	private Vec3 position = Vec3.f_82478_;
	private Vec3 deltaMovement = Vec3.f_82478_;
	private Vec3 stuckSpeedMultiplier = Vec3.f_82478_;
	private AABB bb;
	private float yRot;
	private float xRot;
	private boolean onGround;
	private boolean removed;
	/**
	 * Air supply, no-gravity and shift state are plain fields here, while Minecraft keeps them in
	 * synched entity data.
	 */
	private boolean noGravity;
	private boolean shiftKeyDown;
	private boolean wasTouchingWater;
	private int airSupply = 300;
	private float walkDist;
	private float nextStep = 1.0F;
	private UUID uuid = UUID.randomUUID();
	private final List<Entity> passengers = new ArrayList<>();
	@Nullable
	private Entity vehicle;

	public Entity(EntityType<?> pEntityType, Level pLevel)
	{
		this.type = pEntityType;
		this.f_19853_ = pLevel;
		this.f_19804_ = new SynchedEntityData(this);
		this.m_6034_(0.0D, 0.0D, 0.0D);
		this.m_8097_();
	}

	protected abstract void m_8097_();

	protected abstract void m_7378_(CompoundTag pCompound);

	protected abstract void m_7380_(CompoundTag pCompound);

	public abstract Packet<ClientGamePacketListener> m_5654_();

	public EntityType<?> m_6095_()
	{
		return this.type;
	}

	public void m_8119_()
	{
		this.m_6075_();
	}

	/**
	 * Minecraft's base tick also handles fire, lava, portals and pushing by water currents; none
	 * of that runs here.
	 */
	public void m_6075_()
	{
		this.f_19790_ = this.m_20185_();
		this.f_19792_ = this.m_20189_();
		this.f_19859_ = this.yRot;
		this.f_19860_ = this.xRot;
		this.f_19797_++;
		this.wasTouchingWater = this.isInFluid(Fluids.f_76193_);
		if(this.wasTouchingWater)
		{
			this.fallDistance = 0.0F;
		}
	}

	public void m_7822_(byte pId)
	{
	}

	// Saves position, rotation and UUID, then the subclass data.
	public CompoundTag m_20240_(CompoundTag pCompound)
	{
		// These keys differ from Minecraft, which saves Pos and Rotation lists and also motion,
		// air and fall distance.
		pCompound.m_128347_("PosX", this.m_20185_());
		pCompound.m_128347_("PosY", this.m_20186_());
		pCompound.m_128347_("PosZ", this.m_20189_());
		pCompound.m_128350_("YRot", this.yRot);
		pCompound.m_128350_("XRot", this.xRot);
		pCompound.m_128362_("UUID", this.uuid);
		this.m_7380_(pCompound);
		return pCompound;
	}

	public void m_20258_(CompoundTag pCompound)
	{
		this.m_6034_(pCompound.m_128459_("PosX"), pCompound.m_128459_("PosY"), pCompound.m_128459_("PosZ"));
		this.yRot = pCompound.m_128457_("YRot");
		this.xRot = pCompound.m_128457_("XRot");
		if(pCompound.m_128403_("UUID"))
		{
			this.uuid = pCompound.m_128342_("UUID");
		}
		this.m_7378_(pCompound);
	}

	public void m_6034_(double pX, double pY, double pZ)
	{
		this.position = new Vec3(pX, pY, pZ);
		float halfWidth = this.type.width / 2.0F;
		this.bb = new AABB(pX - halfWidth, pY, pZ - halfWidth, pX + halfWidth, pY + this.type.height, pZ + halfWidth);
	}

	public final void m_146884_(Vec3 pPos)
	{
		this.m_6034_(pPos.f_82479_, pPos.f_82480_, pPos.f_82481_);
	}

	public final Vec3 m_20182_()
	{
		return this.position;
	}

	public final double m_20185_()
	{
		return this.position.f_82479_;
	}

	public final double m_20186_()
	{
		return this.position.f_82480_;
	}

	public final double m_20189_()
	{
		return this.position.f_82481_;
	}

	public final float m_20205_()
	{
		return this.type.width;
	}

	public float m_20192_()
	{
		return this.type.height * 0.85F;
	}

	public final double m_20188_()
	{
		return this.m_20186_() + this.m_20192_();
	}

	public final Vec3 m_146892_()
	{
		return new Vec3(this.m_20185_(), this.m_20188_(), this.m_20189_());
	}

	public final AABB m_20191_()
	{
		return this.bb;
	}

	public Vec3 m_20184_()
	{
		return this.deltaMovement;
	}

	public void m_20256_(Vec3 pDeltaMovement)
	{
		this.deltaMovement = pDeltaMovement;
	}

	public float m_146908_()
	{
		return this.yRot;
	}

	public void m_146922_(float pYRot)
	{
		this.yRot = pYRot;
	}

	public float m_146909_()
	{
		return this.xRot;
	}

	public void m_146926_(float pXRot)
	{
		this.xRot = pXRot;
	}

	public Vec2 m_20155_()
	{
		return new Vec2(this.xRot, this.yRot);
	}

	// Unit vector of the view, with the rotations interpolated from the previous tick by pPartialTicks.
	public final Vec3 m_20252_(float pPartialTicks)
	{
		float x = (pPartialTicks == 1.0F ? this.xRot : this.f_19860_ + (this.xRot - this.f_19860_) * pPartialTicks) * ((float)Math.PI / 180F);
		float y = -(pPartialTicks == 1.0F ? this.yRot : this.f_19859_ + (this.yRot - this.f_19859_) * pPartialTicks) * ((float)Math.PI / 180F);
		double cosX = Math.cos(x);
		return new Vec3(Math.sin(y) * cosX, -Math.sin(x), Math.cos(y) * cosX);
	}

	public void m_5616_(float pYHeadRot)
	{
	}

	public void m_5618_(float pYBodyRot)
	{
	}

	public float m_6080_()
	{
		return 0.0F;
	}

	public double m_20275_(double pX, double pY, double pZ)
	{
		double dx = this.m_20185_() - pX;
		double dy = this.m_20186_() - pY;
		double dz = this.m_20189_() - pZ;
		return dx * dx + dy * dy + dz * dz;
	}

	public double m_20238_(Vec3 pVec)
	{
		return this.m_20275_(pVec.f_82479_, pVec.f_82480_, pVec.f_82481_);
	}

	public double m_20280_(Entity pEntity)
	{
		return this.m_20238_(pEntity.m_20182_());
	}

	public float m_20270_(Entity pEntity)
	{
		return (float)Math.sqrt(this.m_20280_(pEntity));
	}

	public boolean m_20068_()
	{
		return this.noGravity;
	}

	public void m_20242_(boolean pNoGravity)
	{
		this.noGravity = pNoGravity;
	}

	public UUID m_20148_()
	{
		return this.uuid;
	}

	public boolean m_6144_()
	{
		return this.shiftKeyDown;
	}

	public void m_20260_(boolean pKeyDown)
	{
		this.shiftKeyDown = pKeyDown;
	}

	public boolean m_20096_()
	{
		return this.onGround;
	}

	public int m_20146_()
	{
		return this.airSupply;
	}

	public void m_20301_(int pAir)
	{
		this.airSupply = pAir;
	}

	public boolean m_20069_()
	{
		return this.wasTouchingWater;
	}

	/**
	 * Bubble columns are not counted here, unlike Minecraft.
	 */
	public boolean m_20072_()
	{
		return this.m_20069_();
	}

	public boolean m_20077_()
	{
		return this.isInFluid(Fluids.f_76195_);
	}

	public boolean m_6063_()
	{
		return true;
	}

	public boolean m_6109_()
	{
		return !this.f_19853_.f_46443_;
	}

	public boolean m_21515_()
	{
		return !this.f_19853_.f_46443_;
	}

	public final void m_146870_()
	{
		this.removed = true;
	}

	public boolean m_213877_()
	{
		return this.removed;
	}

	public boolean m_6084_()
	{
		return !this.removed;
	}

	public void m_6074_()
	{
		this.m_146870_();
	}

	public boolean m_6469_(DamageSource pSource, float pAmount)
	{
		return false;
	}

	// The stand-in has no scoreboard teams, so nothing is allied.
	public boolean m_7307_(Entity pEntity)
	{
		return false;
	}

	public DamageSources m_269291_()
	{
		return DAMAGE_SOURCES;
	}

	@Nullable
	public Entity m_146895_()
	{
		return this.passengers.isEmpty() ? null : this.passengers.get(0);
	}

	/**
	 * Only riding itself is refused; Minecraft also refuses loops and full vehicles and first
	 * leaves any current vehicle, while here an old vehicle keeps this entity as a passenger.
	 */
	public boolean m_20329_(Entity pVehicle)
	{
		return pVehicle != this && (this.vehicle = pVehicle).passengers.add(this);
	}

	@Nullable
	public Entity m_20202_()
	{
		return this.vehicle;
	}

	public void m_216990_(SoundEvent pSound)
	{
		this.m_5496_(pSound, 1.0F, 1.0F);
	}

	/**
	 * Always NEUTRAL and never silenced here; Minecraft uses the entity's sound source and skips
	 * silent entities.
	 */
	public void m_5496_(SoundEvent pSound, float pVolume, float pPitch)
	{
		this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), pSound, SoundSource.NEUTRAL, pVolume, pPitch);
	}

	/**
	 * The sound type's own volume and pitch are ignored; Minecraft scales 0.15 by its volume and
	 * uses its pitch.
	 */
	protected void m_7355_(BlockPos pPos, BlockState pState)
	{
		this.m_5496_(pState.m_60827_().m_56776_(), 0.15F, 1.0F);
	}

	// Adds up the fall while airborne; on landing hands the distance to m_142535_ and starts again.
	protected void m_7840_(double pY, boolean pOnGround, BlockState pState, BlockPos pPos)
	{
		// The landing block gets no say here; Minecraft passes the fall to the block's fallOn, so
		// blocks such as hay bales can change the damage.
		if(pOnGround)
		{
			if(this.fallDistance > 0.0F)
			{
				this.m_142535_(this.fallDistance, 1.0F, this.m_269291_().fall());
			}
			this.fallDistance = 0.0F;
		}
		else if(pY < 0.0D)
		{
			this.fallDistance -= (float)pY;
		}
	}

	public boolean m_142535_(float pFallDistance, float pMultiplier, DamageSource pSource)
	{
		return false;
	}

	protected BlockPos m_20099_()
	{
		return BlockPos.m_274561_(this.m_20185_(), this.bb.f_82289_ - 0.5000001D, this.m_20189_());
	}

	public void m_7601_(BlockState pState, Vec3 pMotionMultiplier)
	{
		this.fallDistance = 0.0F;
		this.stuckSpeedMultiplier = pMotionMultiplier;
	}

	// Adds the input, turned by the yaw and scaled to pAmount (longer inputs are first cut to length 1), to the velocity.
	public void m_19920_(float pAmount, Vec3 pRelative)
	{
		double lengthSqr = pRelative.f_82479_ * pRelative.f_82479_ + pRelative.f_82480_ * pRelative.f_82480_ + pRelative.f_82481_ * pRelative.f_82481_;
		if(lengthSqr < 1.0E-7D)
		{
			return;
		}
		Vec3 in = (lengthSqr > 1.0D ? pRelative.m_82490_(1.0D / Math.sqrt(lengthSqr)) : pRelative).m_82490_(pAmount);
		double sin = Math.sin(this.yRot * ((float)Math.PI / 180F));
		double cos = Math.cos(this.yRot * ((float)Math.PI / 180F));
		this.deltaMovement = new Vec3(this.deltaMovement.f_82479_ + in.f_82479_ * cos - in.f_82481_ * sin, this.deltaMovement.f_82480_ + in.f_82480_, this.deltaMovement.f_82481_ + in.f_82481_ * cos + in.f_82479_ * sin);
	}

	// Moves by pPos, stopped by the collision boxes of the blocks on the way (y first, then x, then z).
	public void m_6478_(MoverType pType, Vec3 pPos)
	{
		// Unlike Minecraft's move, no step-up, sneaking edge back-off or block speed factor is
		// applied.
		if(this.stuckSpeedMultiplier.m_82556_() > 1.0E-7D)
		{
			pPos = pPos.m_82542_(this.stuckSpeedMultiplier.f_82479_, this.stuckSpeedMultiplier.f_82480_, this.stuckSpeedMultiplier.f_82481_);
			this.stuckSpeedMultiplier = Vec3.f_82478_;
			this.deltaMovement = Vec3.f_82478_;
		}
		Vec3 moved = this.f_19853_.collide(this.bb, pPos);
		boolean hitX = Math.abs(moved.f_82479_ - pPos.f_82479_) > 1.0E-7D;
		boolean hitY = Math.abs(moved.f_82480_ - pPos.f_82480_) > 1.0E-7D;
		boolean hitZ = Math.abs(moved.f_82481_ - pPos.f_82481_) > 1.0E-7D;
		this.position = this.position.m_82549_(moved);
		this.bb = this.bb.m_82386_(moved.f_82479_, moved.f_82480_, moved.f_82481_);
		this.onGround = hitY && pPos.f_82480_ < 0.0D;
		BlockPos below = BlockPos.m_274561_(this.m_20185_(), this.m_20186_() - 0.2D, this.m_20189_());
		BlockState belowState = this.f_19853_.m_8055_(below);
		this.m_7840_(moved.f_82480_, this.onGround, belowState, below);
		if(hitX || hitY || hitZ)
		{
			this.deltaMovement = new Vec3(hitX ? 0.0D : this.deltaMovement.f_82479_, hitY ? 0.0D : this.deltaMovement.f_82480_, hitZ ? 0.0D : this.deltaMovement.f_82481_);
		}
		if(this.onGround && pType == MoverType.SELF)
		{
			this.walkDist += (float)Math.sqrt(moved.f_82479_ * moved.f_82479_ + moved.f_82481_ * moved.f_82481_) * 0.6F;
			if(this.walkDist > this.nextStep && !belowState.m_60795_())
			{
				this.nextStep = this.walkDist + 1.0F;
				this.m_7355_(below, belowState);
			}
		}
		this.checkInsideBlocks();
	}

	// Hands this entity to the block of every position its box is in, for the block to act on it.
	protected void checkInsideBlocks()
	{
		this.anyBlockInBox(1.0E-7D, pos ->
		{
			this.f_19853_.m_8055_(pos).m_60682_(this.f_19853_, pos, this);
			return this.removed;
		});
	}

	// True when the fluid at any block the box is in is pFluid.
	protected boolean isInFluid(Fluid pFluid)
	{
		// Fluid height is not checked, so a fluid block whose surface is below the box bottom
		// still counts; Minecraft needs the surface to reach it.
		return this.anyBlockInBox(0.001D, pos -> this.f_19853_.m_6425_(pos).m_76152_() == pFluid);
	}

	private boolean anyBlockInBox(double pInset, Predicate<BlockPos> pTest)
	{
		AABB box = this.bb;
		for(int x = (int)Math.floor(box.f_82288_ + pInset); x <= (int)Math.floor(box.f_82291_ - pInset); x++)
		{
			for(int y = (int)Math.floor(box.f_82289_ + pInset); y <= (int)Math.floor(box.f_82292_ - pInset); y++)
			{
				for(int z = (int)Math.floor(box.f_82290_ + pInset); z <= (int)Math.floor(box.f_82293_ - pInset); z++)
				{
					if(pTest.test(new BlockPos(x, y, z)))
					{
						return true;
					}
				}
			}
		}
		return false;
	}
}
