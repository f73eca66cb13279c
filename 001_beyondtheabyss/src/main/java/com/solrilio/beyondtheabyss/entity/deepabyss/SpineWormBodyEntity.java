/*
 * Hostile worm segment that does not steer itself. Each tick it copies its position and rotation
 * from the head's chain segment at its own index.
 */
package com.solrilio.beyondtheabyss.entity.deepabyss;

import com.solrilio.beyondtheabyss.misc.BTAMobType;
import com.solrilio.beyondtheabyss.misc.KinematicChain;
import com.solrilio.solomonlib.multipart.EntityPartBuilder;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class SpineWormBodyEntity extends AbstractSpineWormPart
{
	public SpineWormBodyEntity(EntityType<? extends AbstractSpineWormPart> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
		// Each instance draws its own f_21364_ from f_19796_ with bound 15.
		this.f_21364_ = this.f_19796_.m_188503_(15);
	}

	public static AttributeSupplier.Builder createAttributes()
	{
		return Monster.m_33035_()
		.m_22268_(Attributes.f_22276_, 50.0F)
		.m_22268_(Attributes.f_22277_, 30.0F);
	}
	
	@Override
	public EntityPartBuilder<? extends AbstractSpineWormPart> createBuilder()
	{
		return new EntityPartBuilder<>(this);
	}

	@Override
	public BTAMobType getBTAMobType()
	{
		return BTAMobType.HOSTILE;
	}
	
	@Override
	protected boolean m_6129_() 
	{
		return false;
	}
	
	@Override
	public void m_8119_()
	{
		// The parent tick runs first, and the chain pose is then applied on top of it.
		super.m_8119_();
		// A part with no head, or whose head has no chain yet, keeps whatever the parent tick
		// left.
		if(this.getHead() != null)
		{
			// The cast requires the head to be a SpineWormHeadEntity.
			SpineWormHeadEntity head = (SpineWormHeadEntity) this.getHead();
			if(head.chain != null)
			{
				// getIndex must lie within the segments array; index 0 reads the first segment.
				KinematicChain.ChainSegment segment = head.chain.getSegments()[this.getIndex()];
				Vec3 pos = segment.getPos();
				Vec2 rot = segment.getRot();
				this.m_146884_(pos);
				// f_82470_ feeds m_146926_ and f_19860_, and f_82471_ feeds the other five setters
				// and fields, so those five always match.
				this.m_146926_(rot.f_82470_);
				this.m_146922_(rot.f_82471_);
				this.m_5618_(rot.f_82471_);
				this.m_5616_(rot.f_82471_);
				this.f_19860_ = rot.f_82470_;
				this.f_19859_ = rot.f_82471_;
				this.f_20886_ = rot.f_82471_;
		        this.f_20884_ = rot.f_82471_;
			}
		}
	}
	
}
