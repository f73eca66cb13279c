package com.solrilio.beyondtheabyss.entity.deepabyss;

import com.solrilio.beyondtheabyss.entity.AbstractOwnableEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A submarine placed by its item: it hovers where it is in water and sinks to the ground out of
 * it; its owner is a player.
 */
public class SubmarineEntity extends AbstractOwnableEntity<Player>
{
	public SubmarineEntity(EntityType<? extends SubmarineEntity> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
	}
	
	@Override
	public void m_8119_()
	{
		super.m_8119_();
		Vec3 motion = this.m_20184_();
		if(!this.m_20069_())
		{
			// Out of water only, the motion drops by 0.04 each tick.
			motion = motion.m_82520_(0.0D, -0.04D, 0.0D);
		}
		this.m_6478_(MoverType.SELF, motion);
		// The damping uses m_20069_ after the move. In water 0.8 stops drift fast, 1.0 → 0.8 →
		// 0.64; out of water it is 0.98.
		this.m_20256_(this.m_20184_().m_82490_(this.m_20069_() ? 0.8D : 0.98D));
	}
}
