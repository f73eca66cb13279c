// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal: targets the nearest living entity of a class within the follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal
{
	protected final Mob f_26135_;
	private final Class<T> targetType;
	private final boolean mustSee;
	@Nullable
	private LivingEntity target;

	public NearestAttackableTargetGoal(Mob pMob, Class<T> pTargetType, boolean pMustSee)
	{
		this.f_26135_ = pMob;
		this.targetType = pTargetType;
		this.mustSee = pMustSee;
		this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
	}

	// Nearest alive, non-creative one in range (and in sight, when asked).
	@Override
	public boolean m_8036_()
	{
		// The search runs on every call; with these constructor arguments Minecraft's goal first
		// needs a random one-in-ten draw, before any tick reduction, and only then looks for a
		// target.
		double range = this.f_26135_.m_21133_(Attributes.f_22277_);
		this.target = this.f_26135_.f_19853_.m_6443_(this.targetType, this.f_26135_.m_20191_().m_82400_(range), t -> t != this.f_26135_ && this.canTarget(t, range)).stream().min(Comparator.comparingDouble(t -> t.m_20280_(this.f_26135_))).orElse(null);
		return this.target != null;
	}

	private boolean canTarget(LivingEntity pTarget, double pRange)
	{
		return pTarget.m_6084_() && EntitySelector.f_20406_.test(pTarget) && pTarget.m_20270_(this.f_26135_) <= pRange && (!this.mustSee || this.f_26135_.f_19853_.clip(this.f_26135_.m_146892_(), pTarget.m_146892_()) == null);
	}

	@Override
	public boolean m_8045_()
	{
		LivingEntity target = this.f_26135_.m_5448_();
		return target != null && this.canTarget(target, this.f_26135_.m_21133_(Attributes.f_22277_));
	}

	@Override
	public void m_8056_()
	{
		this.f_26135_.m_6710_(this.target);
	}

	@Override
	public void m_8041_()
	{
		this.f_26135_.m_6710_(null);
	}
}
