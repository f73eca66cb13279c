// Stand-in for Minecraft 1.20.1's net.minecraft.world.effect.MobEffects: the vanilla effects the mod uses.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffects
{
	// Poison: 1 damage every 25 ticks (halved per amplifier level) while health is above 1.
	public static final MobEffect f_19614_ = new MobEffect(MobEffectCategory.HARMFUL, 5149489)
	{
		@Override
		public void m_6742_(LivingEntity pLivingEntity, int pAmplifier)
		{
			if(pLivingEntity.m_21223_() > 1.0F)
			{
				pLivingEntity.m_6469_(pLivingEntity.m_269291_().magic(), 1.0F);
			}
		}

		@Override
		public boolean m_6584_(int pDuration, int pAmplifier)
		{
			int interval = 25 >> pAmplifier;
			return interval <= 0 || pDuration % interval == 0;
		}
	};
}
