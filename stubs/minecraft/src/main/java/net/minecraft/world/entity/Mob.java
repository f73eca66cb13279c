// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.Mob: goals, target, move/look/body controls and navigation, run on the server side each tick.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public abstract class Mob extends LivingEntity
{
	protected LookControl f_21365_;
	protected MoveControl f_21342_;
	protected PathNavigation f_21344_;
	protected final GoalSelector f_21345_ = new GoalSelector();
	protected final GoalSelector f_21346_ = new GoalSelector();
	protected int f_21364_;
	private final BodyRotationControl bodyRotationControl;
	@Nullable
	private LivingEntity target;

	protected Mob(EntityType<? extends Mob> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
		this.f_21365_ = new LookControl(this);
		this.f_21342_ = new MoveControl(this);
		this.bodyRotationControl = this.m_7560_();
		this.f_21344_ = this.m_6037_(pLevel);
		if(!pLevel.f_46443_)
		{
			this.m_8099_();
		}
	}

	protected void m_8099_()
	{
	}

	protected PathNavigation m_6037_(Level pLevel)
	{
		return new PathNavigation(this, pLevel)
		{
		};
	}

	protected BodyRotationControl m_7560_()
	{
		return new BodyRotationControl(this);
	}

	// Goals first, then the path, then the controls that turn the path into input and head turns.
	@Override
	protected void m_6140_()
	{
		// Minecraft does full goal selection only every other tick and also ticks sensing, a
		// custom AI step and a jump control; this stub does a full selector tick each time.
		this.f_21346_.m_25373_();
		this.f_21345_.m_25373_();
		this.f_21344_.m_7638_();
		this.f_21342_.m_8126_();
		this.f_21365_.m_8128_();
	}

	@Override
	protected void tickBodyRotation()
	{
		this.bodyRotationControl.m_8121_();
	}

	@Override
	public void m_7910_(float pSpeed)
	{
		super.m_7910_(pSpeed);
		this.m_21564_(pSpeed);
	}

	public boolean m_6914_(LevelReader pLevel)
	{
		return !this.isInFluid(Fluids.f_76193_) && !this.m_20077_() && pLevel.m_45784_(this);
	}

	// The stand-in's navigation finds no paths, so the malus is dropped.
	public void m_21441_(BlockPathTypes pNodeType, float pMalus)
	{
	}

	public LookControl m_21563_()
	{
		return this.f_21365_;
	}

	public MoveControl m_21566_()
	{
		return this.f_21342_;
	}

	public PathNavigation m_21573_()
	{
		return this.f_21344_;
	}

	@Nullable
	public LivingEntity m_5448_()
	{
		return this.target;
	}

	public void m_6710_(@Nullable LivingEntity pTarget)
	{
		this.target = pTarget;
	}

	// Hits the target with the attack damage attribute.
	@Override
	public boolean m_7327_(Entity pTarget)
	{
		// Minecraft also adds enchantment damage, knockback and fire aspect and records the last
		// hurt mob; this stub does none of these.
		return pTarget.m_6469_(this.m_269291_().mobAttack(this), (float)this.m_21133_(Attributes.f_22281_));
	}
}
