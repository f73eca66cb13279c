/*
 * Runs three mod entities, made from their registered types, through a server level from TestWorld
 * and advances them with level.tick. The falling stone is checked for how long it hangs, when it
 * lands and breaks apart, the particles it leaves and whether its settings survive a save. The
 * putrid bubble is checked for when it bursts, how long the burst lasts and whom it hurts, and the
 * siamserpent bone for how the chain links its two heads. Saving is checked by writing an entity
 * to a tag and loading that tag into a fresh entity of the same type.
 */
package com.solrilio.beyondtheabyss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrilio.beyondtheabyss.block.BTABlocks;
import com.solrilio.beyondtheabyss.entity.BTAEntities;
import com.solrilio.beyondtheabyss.entity.FallingStoneEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.GnasherEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.MutavoreEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.SiamserpentBoneEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.SiamserpentHeadEntity;
import com.solrilio.beyondtheabyss.entity.projectile.PutridBubbleEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/**
 * The falling stone, the putrid bubble and the siamserpent bone, made from their
 * registered types and ticked by a server level.
 */
class EntityTest
{
	private final ServerLevel level = TestWorld.level();

	private <T extends Entity> T spawn(EntityType<T> pType, double pX, double pY, double pZ)
	{
		// The entity is positioned before it is added to the level. Once added, it is ticked by
		// level.tick, so callers need no loop of their own.
		T entity = pType.m_20615_(this.level);
		entity.m_6034_(pX, pY, pZ);
		this.level.m_7967_(entity);
		return entity;
	}

	// Stone pDepth blocks deep whose top is y = 1.
	private void floor(int pDepth)
	{
		// Lays a 7 × 7 area, x and z from -3 to 3, in layers from y = 1 - pDepth to 0. For
		// example, pDepth 1 fills only y = 0, while pDepth 16 fills y = -15 to 0.
		for(int x = -3; x <= 3; x++)
		{
			for(int y = 1 - pDepth; y <= 0; y++)
			{
				for(int z = -3; z <= 3; z++)
				{
					this.level.m_7731_(new BlockPos(x, y, z), Blocks.f_50069_.m_49966_(), 3);
				}
			}
		}
	}

	private FallingStoneEntity stone(double pY, int pDelay)
	{
		// The stone is centred in the column at x = z = 0.5 and carries the rot soil state, so its
		// landing and break-up can be checked.
		FallingStoneEntity stone = this.spawn(BTAEntities.FALLING_STONE.get(), 0.5D, pY, 0.5D);
		stone.setBlockState(BTABlocks.ROT_SOIL.get().m_49966_());
		stone.setDelay(pDelay);
		return stone;
	}

	@Test
	void fallingStoneHangsFallsAndShatters()
	{
		this.floor(1);
		FallingStoneEntity stone = this.stone(4.0D, 5);
		stone.setRotation(30.0F);
		FallingStoneEntity loaded = BTAEntities.FALLING_STONE.get().m_20615_(this.level);
		// Saving the stone and loading the tag into a fresh entity keeps its block state, its
		// delay of 5 and its rotation of 30.
		loaded.m_20258_(stone.m_20240_(new CompoundTag()));
		assertEquals(BTABlocks.ROT_SOIL.get().m_49966_(), loaded.getBlockState());
		assertEquals(5, loaded.getDelay());
		assertEquals(30.0F, loaded.getRotation());
		// For its delay of 5 ticks the stone hangs, and y is still 4.0 afterwards.
		for(int i = 0; i < 5; i++)
		{
			this.level.tick();
		}
		assertEquals(4.0D, stone.m_20186_(), 1.0E-6D);
		// The loop stops after 100 ticks in case the stone never lands, so a stone that never
		// lands fails the assertions rather than looping forever.
		while(!stone.m_213877_() && stone.f_19797_ < 100)
		{
			this.level.tick();
		}
		assertTrue(stone.m_213877_());
		// Its tick count is at least 15, which is 5 + 10, the delay plus ten as in the next test's
		// name.
		assertTrue(stone.f_19797_ >= 15);
		// The level's recorded particles include exactly 60 with block particle options from the
		// stone breaking apart.
		assertEquals(60, this.level.particles.stream().filter(p -> p.options() instanceof BlockParticleOption).count());
	}

	@Test
	void fallingStoneIgnoresImpactsBeforeTenPlusDelayTicks()
	{
		// Falling into rock at once, the stone hits it on every tick from the third on.
		this.floor(16);
		// Starting at 1.05, just above the top of the stone floor at y = 1, with delay 2, impacts
		// are ignored until tick 10 + 2 = 12.
		FallingStoneEntity stone = this.stone(1.05D, 2);
		for(int i = 0; i < 11; i++)
		{
			this.level.tick();
			assertFalse(stone.m_213877_());
		}
		this.level.tick();
		assertTrue(stone.m_213877_());
		// The stone is removed on the twelfth tick, as the ten-plus-delay rule gives for a delay
		// of 2.
		assertEquals(12, stone.f_19797_);
	}

	@Test
	void putridBubbleBurstsOnAHitAndPoisons()
	{
		GnasherEntity shooter = this.spawn(BTAEntities.GNASHER.get(), -4.0D, 1.0D, 0.0D);
		List<String> hurtBy = new ArrayList<>();
		Player victim = TestWorld.player(this.level, 3.0D, 1.0D, 0.0D, hurtBy);
		PutridBubbleEntity bubble = new PutridBubbleEntity(this.level, shooter);
		// The bubble starts at x = 1 moving +0.5 along x each tick, toward the victim at x = 3 and
		// away from the shooter at x = -4.
		bubble.m_6034_(1.0D, 1.5D, 0.0D);
		bubble.m_20256_(new Vec3(0.5D, 0.0D, 0.0D));
		this.level.m_7967_(bubble);
		int ticks = 0;
		// The loop is capped at 20 ticks so a bubble that never bursts fails the next assertion.
		while(!bubble.isExplode() && ticks++ < 20)
		{
			this.level.tick();
		}
		assertTrue(bubble.isExplode());
		assertEquals(1, bubble.explosionTick);
		for(int i = 0; i < 11; i++)
		{
			this.level.tick();
		}
		assertFalse(bubble.m_213877_());
		this.level.tick();
		assertTrue(bubble.m_213877_());
		// The burst started with explosionTick at 1. It is still in the level after 11 more ticks,
		// at 12, and is removed on the next one, at 13.
		assertEquals(13, bubble.explosionTick);
		assertTrue(victim.m_21223_() < victim.m_21233_());
		assertEquals("beyondtheabyss.putrid", hurtBy.get(0));
		assertTrue(victim.m_21023_(MobEffects.f_19614_));
		// The shooter, five blocks behind the bubble's start, keeps full health.
		assertEquals(shooter.m_21233_(), shooter.m_21223_());
	}

	@Test
	void putridBubbleIsNotSetOffByItsShooterAndSparesMutavores()
	{
		MutavoreEntity shooter = this.spawn(BTAEntities.MUTAVORE.get(), 0.0D, 1.0D, 0.0D);
		PutridBubbleEntity bubble = new PutridBubbleEntity(this.level, shooter);
		// The bubble is placed three blocks from its mutavore shooter and left for one tick before
		// it is sent back.
		bubble.m_6034_(3.0D, 1.25D, 0.0D);
		this.level.m_7967_(bubble);
		this.level.tick();
		// Flying back through its shooter does not set it off.
		bubble.m_20256_(new Vec3(-0.5D, 0.0D, 0.0D));
		// Eight ticks at -0.5 each move the bubble about 4 blocks, from x = 3 to near -1, through
		// the shooter at x = 0.
		for(int i = 0; i < 8; i++)
		{
			this.level.tick();
		}
		assertTrue(bubble.m_20185_() < 0.0D);
		assertFalse(bubble.isExplode());
		GnasherEntity gnasher = this.spawn(BTAEntities.GNASHER.get(), bubble.m_20185_() + 1.5D, 1.0D, 0.0D);
		Player player = TestWorld.player(this.level, bubble.m_20185_() - 1.2D, 1.0D, 0.0D);
		// The gnasher is 1.5 blocks ahead and the player 1.2 behind. The shooter is moved to one
		// block beside the bubble before the burst is forced.
		shooter.m_6034_(bubble.m_20185_(), 1.0D, 1.0D);
		bubble.setExplode(true);
		this.level.tick();
		assertEquals(shooter.m_21233_(), shooter.m_21223_());
		// The gnasher and the player each lose 1.5 health, while the mutavore shooter loses none
		// even though it is closer.
		assertEquals(gnasher.m_21233_() - 1.5F, gnasher.m_21223_());
		assertEquals(player.m_21233_() - 1.5F, player.m_21223_());
	}

	@Test
	void siamserpentBoneFollowsItsHeadAndKeepsItsVariant()
	{
		SiamserpentHeadEntity head = this.spawn(BTAEntities.SIAMSERPENT_HEAD.get(), 0.0D, 5.0D, 0.0D);
		// A single tick after the head is spawned is enough for its bone chain to appear around
		// it.
		this.level.tick();
		List<SiamserpentBoneEntity> bones = this.level.m_6443_(SiamserpentBoneEntity.class, head.m_20191_().m_82400_(30.0D), bone -> true);
		assertEquals(11, bones.size());
		// The bone with index 11 is the last of the eleven found. It is the only one marked
		// invert, and it links to the second head.
		SiamserpentBoneEntity last = bones.stream().filter(bone -> bone.getIndex() == 11).findFirst().orElseThrow();
		SiamserpentHeadEntity second = (SiamserpentHeadEntity) last.getHead2();
		assertTrue(last.isInvert());
		assertEquals(1, bones.stream().filter(SiamserpentBoneEntity::isInvert).count());
		assertSame(head, last.getHead());
		last.setSwap(true);
		// Setting swap changes which head getHead returns, from the head that was spawned to the
		// second one.
		assertSame(second, last.getHead());
		last.setVariant(7);
		SiamserpentBoneEntity loaded = BTAEntities.SIAMSERPENT_BONE.get().m_20615_(this.level);
		loaded.m_20258_(last.m_20240_(new CompoundTag()));
		assertEquals(7, loaded.getVariant());
		assertEquals(11, loaded.getIndex());
		// The loaded bone resolves getHead to the second head, in the same level, after the save.
		assertSame(second, loaded.getHead());
	}
}
