/*
 * Defines the middle segment of the forneus as a hostile water monster with its own attribute set.
 * It adds no goals of its own, so it only does what AbstractBTAMonster and its superclasses give
 * it.
 */
package com.solrilio.beyondtheabyss.entity.deepabyss;

import com.solrilio.beyondtheabyss.entity.AbstractBTAMonster;
import com.solrilio.beyondtheabyss.misc.BTAMobType;
import com.solrilio.beyondtheabyss.misc.MobClassification;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Body of the forneus.
 */
public class ForneusBodyEntity extends AbstractBTAMonster
{
	public ForneusBodyEntity(EntityType<? extends ForneusBodyEntity> pEntityType, Level pLevel)
	{
		super(pEntityType, pLevel);
	}
	
	/**
	 * Built on Monster.m_33035_(). f_22276_ is 80, the same as the head's, while f_22281_ is 4,
	 * half the head's 8.
	 */
	public static AttributeSupplier.Builder createAttributes()
	{
		return Monster.m_33035_()
		.m_22268_(Attributes.f_22276_, 80.0F)
		.m_22268_(Attributes.f_22279_, 0.3F)
		.m_22268_(Attributes.f_22281_, 4.0F);
	}
	
	@Override
	public MobClassification getMobClassification()
	{
		return MobClassification.WATER;
	}
	
	@Override
	public BTAMobType getBTAMobType()
	{
		return BTAMobType.HOSTILE;
	}
}
