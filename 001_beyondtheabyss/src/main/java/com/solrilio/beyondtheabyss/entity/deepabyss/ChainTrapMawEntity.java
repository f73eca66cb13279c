package com.solrilio.beyondtheabyss.entity.deepabyss;

import com.solrilio.beyondtheabyss.block.deepabyss.ChainTrapBlock;
import com.solrilio.beyondtheabyss.util.BTAUtil;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

/**
 * The maw a chain trap shoots at its target: it flies out to the target on its chain, latches on
 * and keeps it within the chain's length of the trap. It goes when the target dies or the trap is
 * closed or gone.
 */
public class ChainTrapMawEntity extends Entity
{
	@Nullable
	private UUID target;
	private int chainLength;
	@Nullable
	private BlockPos trapPos;
	
	public ChainTrapMawEntity(EntityType<? extends ChainTrapMawEntity> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
		this.m_20242_(true);
	}
	
	@Override
	protected void m_8097_()
	{
		// The maw acts on the server alone, so it has no synced data.
	}
	
	@Override
	public void m_8119_()
	{
		super.m_8119_();
		if(this.f_19853_.f_46443_)
		{
			return;
		}
		LivingEntity target = this.getTarget();
		BlockState trap = this.trapPos == null ? null : this.f_19853_.m_8055_(this.trapPos);
		// Checked every tick before any movement, so the maw goes the moment any condition fails.
		if(target == null || !target.m_6084_() || trap == null || !(trap.m_60734_() instanceof ChainTrapBlock) || !trap.m_61143_(ChainTrapBlock.OPENED))
		{
			this.m_146870_();
			return;
		}
		Vec3 trapCenter = Vec3.m_82512_(this.trapPos);
		Vec3 bitePos = target.m_20182_().m_82520_(0.0D, target.m_20192_() * 0.5D, 0.0D);
		// While farther than 1 block the maw only closes in; holding and pulling start once it is
		// within 1.
		if(this.m_20182_().m_82554_(bitePos) > 1.0D)
		{
			this.m_146884_(this.m_20182_().m_82549_(BTAUtil.getVelocityTowards(this.m_20182_(), bitePos, 1.0F)));
			return;
		}
		this.m_146884_(bitePos);
		// Latched: a target beyond the chain's reach is pulled back toward the trap.
		if(target.m_20182_().m_82554_(trapCenter) > this.chainLength)
		{
			target.m_20256_(BTAUtil.getVelocityTowards(target.m_20182_(), trapCenter, 0.3F));
		}
	}
	
	@Override
	protected void m_7380_(CompoundTag pCompound)
	{
		if(this.target != null)
		{
			pCompound.m_128362_("Target", this.target);
		}
		if(this.trapPos != null)
		{
			pCompound.m_128405_("TrapX", this.trapPos.m_123341_());
			pCompound.m_128405_("TrapY", this.trapPos.m_123342_());
			pCompound.m_128405_("TrapZ", this.trapPos.m_123343_());
		}
		pCompound.m_128405_("ChainLength", this.chainLength);
	}
	
	@Override
	protected void m_7378_(CompoundTag pCompound)
	{
		this.target = pCompound.m_128403_("Target") ? pCompound.m_128342_("Target") : null;
		// Only TrapX decides whether a position is read; a missing TrapY or TrapZ reads as 0.
		this.trapPos = pCompound.m_128441_("TrapX") ? new BlockPos(pCompound.m_128451_("TrapX"), pCompound.m_128451_("TrapY"), pCompound.m_128451_("TrapZ")) : null;
		this.chainLength = pCompound.m_128451_("ChainLength");
	}
	
	@Override
	public Packet<ClientGamePacketListener> m_5654_()
	{
		return NetworkHooks.getEntitySpawningPacket(this);
	}
	
	public void setTarget(@Nullable LivingEntity pTarget)
	{
		this.target = pTarget == null ? null : pTarget.m_20148_();
	}
	
	@Nullable
	public LivingEntity getTarget()
	{
		return this.target != null && BTAUtil.getEntityByUUID(this.f_19853_, this.target) instanceof LivingEntity living ? living : null;
	}
	
	public void setChainLength(int pLength)
	{
		this.chainLength = pLength;
	}
	
	public void setTrapPos(BlockPos pPos)
	{
		this.trapPos = pPos;
	}
}
