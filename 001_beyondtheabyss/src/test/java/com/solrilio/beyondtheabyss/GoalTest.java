/*
 * Checks mob goals by spawning each mob in a block of water that the constructor writes and then
 * ticking the level. The goals then run as part of the mobs' own ticks. Assertions read targets,
 * yaw, health, numbered animation states, spawned entities and the level's recorded sounds. Damage
 * is checked through TestWorld players, some of which record the names of the damage sources that
 * hurt them. The spawn, tick and all helpers hide setup, and all searches an 80-block cube that
 * contains the whole pool.
 */
package com.solrilio.beyondtheabyss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrilio.beyondtheabyss.entity.BTAEntities;
import com.solrilio.beyondtheabyss.entity.ai.goal.deepabyss.AbstractGhidruthSkillGoal;
import com.solrilio.beyondtheabyss.entity.ai.goal.deepabyss.SiamserpentBlasterBeamGoal;
import com.solrilio.beyondtheabyss.entity.deepabyss.AbstractSiamserpentPart;
import com.solrilio.beyondtheabyss.entity.deepabyss.ForneusHeadEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.FulgastraEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.GhidruthEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.GnasherEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.MutavoreEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.NecroshellEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.SiamserpentHeadEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.SplittedFulgastraEntity;
import com.solrilio.beyondtheabyss.entity.projectile.EnergyBallEntity;
import com.solrilio.beyondtheabyss.item.BTAItems;
import com.solrilio.beyondtheabyss.sound.BTASounds;
import com.solrilio.beyondtheabyss.util.BTAUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/**
 * Each goal registered by its mob in registerGoals and run by the goal selector as the
 * level ticks the mob, in a pool of water around the origin (x, z from -20 to 20, y from 0 to 20).
 */
class GoalTest
{
	private final ServerLevel level = TestWorld.level();

	/**
	 * The loops write 41 × 21 × 41 = 35301 water cells each time a test instance is built.
	 */
	GoalTest()
	{
		for(int x = -20; x <= 20; x++)
		{
			for(int y = 0; y <= 20; y++)
			{
				for(int z = -20; z <= 20; z++)
				{
					this.level.m_7731_(new BlockPos(x, y, z), Blocks.f_49990_.m_49966_(), 16);
				}
			}
		}
	}

	private <T extends Entity> T spawn(EntityType<T> pType, double pX, double pY, double pZ)
	{
		T entity = pType.m_20615_(this.level);
		entity.m_6034_(pX, pY, pZ);
		this.level.m_7967_(entity);
		return entity;
	}

	private void tick(int pTicks)
	{
		for(int i = 0; i < pTicks; i++)
		{
			this.level.tick();
		}
	}

	private <T extends Entity> List<T> all(Class<T> pClass)
	{
		// The box from -40 to 40 covers the whole pool, so all finds every entity of the class
		// anywhere the mobs can swim.
		return this.level.m_6443_(pClass, new AABB(-40.0D, -40.0D, -40.0D, 40.0D, 40.0D, 40.0D), e -> true);
	}

	@Test
	void lookAtAndMoveToTarget()
	{
		// The forneus starts 12 blocks west of the player, at x = -6 against x = 6.
		ForneusHeadEntity forneus = this.spawn(BTAEntities.FORNEUS_HEAD.get(), -6.0D, 10.0D, 0.0D);
		Player player = TestWorld.player(this.level, 6.0D, 10.0D, 0.0D);
		this.tick(10);
		assertSame(player, forneus.m_5448_());
		// Facing +x is yaw -90.
		assertEquals(0.0F, ((forneus.m_6080_() + 90.0F) % 360.0F + 540.0F) % 360.0F - 180.0F, 15.0F);
		this.tick(60);
		// After 60 more ticks the forneus has closed from 12 blocks to under 8.
		assertTrue(forneus.m_20270_(player) < 8.0F);
	}

	@Test
	void fulgastraSplitsAndChargesThroughItsSplits()
	{
		FulgastraEntity fulgastra = this.spawn(BTAEntities.FULGASTRA.get(), 0.0D, 10.0D, 0.0D);
		TestWorld.player(this.level, 4.0D, 10.0D, 0.0D);
		this.tick(1);
		List<SplittedFulgastraEntity> splits = this.all(SplittedFulgastraEntity.class);
		assertTrue(splits.size() >= 8 && splits.size() <= 10);
		// Each split costs 5 health. For example, 9 splits leave 60 - 45 = 15, and the allowed 8
		// to 10 splits leave between 20 and 10.
		assertEquals(60.0F - 5 * splits.size(), fulgastra.m_21223_());
		assertTrue(fulgastra.isCharged());
		splits.forEach(split -> assertSame(fulgastra, split.getOwner()));
		this.tick(20);
		assertFalse(fulgastra.isCharged());
	}

	@Test
	void fulgastraSplitKeepsTenHealth()
	{
		FulgastraEntity fulgastra = this.spawn(BTAEntities.FULGASTRA.get(), 0.0D, 10.0D, 0.0D);
		fulgastra.m_21153_(32.0F);
		TestWorld.player(this.level, 4.0D, 10.0D, 0.0D);
		this.tick(1);
		// Starting from 32 health, four splits leave 32 - 20 = 12. A fifth would leave 7, below
		// ten.
		assertEquals(4, this.all(SplittedFulgastraEntity.class).size());
		assertEquals(12.0F, fulgastra.m_21223_());
	}

	@Test
	void splitChargeHurtsNearbyThingsAndAnOwnerlessSplitDies()
	{
		// This split is spawned alone, with no fulgastra owning it, which is why it dies at the
		// end.
		SplittedFulgastraEntity split = this.spawn(BTAEntities.SPLITTED_FULGASTRA.get(), 0.0D, 10.0D, 0.0D);
		List<String> hurtBy = new ArrayList<>();
		Player player = TestWorld.player(this.level, 3.0D, 10.0D, 0.0D, hurtBy);
		split.m_6710_(player);
		// Held in place, so the player stays within the 5 blocks the discharge reaches.
		split.setStopMoveTick(100);
		this.tick(1);
		assertTrue(split.isCharged());
		assertEquals(1, split.getAnimationState());
		this.tick(20);
		// The second animation state comes 20 ticks after the charge starts. That is when the
		// player takes the 5 damage, recorded as a single electronic source.
		assertEquals(2, split.getAnimationState());
		assertEquals(player.m_21233_() - 5.0F, player.m_21223_());
		assertEquals(List.of("beyondtheabyss.electronic"), hurtBy);
		this.tick(30);
		assertFalse(split.isCharged());
		// After 30 more ticks the charge is over and the ownerless split is no longer alive.
		assertFalse(split.m_6084_());
	}

	@Test
	void gnasherBites()
	{
		GnasherEntity gnasher = this.spawn(BTAEntities.GNASHER.get(), 0.0D, 10.0D, 0.0D);
		Player player = TestWorld.player(this.level, 1.5D, 10.0D, 0.0D);
		gnasher.m_6710_(player);
		this.tick(1);
		// Being given the player as target puts the gnasher into animation state 1 after one tick.
		assertEquals(1, gnasher.getAnimationState());
		this.tick(8);
		// Eight more ticks bring the bite: the player, 1.5 blocks away, loses 4 health.
		assertEquals(player.m_21233_() - 4.0F, player.m_21223_());
		// The bite sound is found among the sounds the level recorded.
		assertTrue(this.level.sounds.stream().anyMatch(sound -> sound.sound() == BTASounds.GNASHER_BITE.get()));
	}

	@Test
	void mutavoreConsumesTheNearestFoodInWater()
	{
		MutavoreEntity mutavore = this.spawn(BTAEntities.MUTAVORE.get(), 0.0D, 10.0D, 0.0D);
		ItemEntity food = new ItemEntity(this.level, 5.0D, 10.0D, 0.0D, new ItemStack(BTAItems.GHOUL_BLOOM_SEED_POD.get(), 3));
		this.level.m_7967_(food);
		// Each run of the goal eats one of the stack; the next run takes the rest.
		for(int left = 2; left >= 1; left--)
		{
			int ticks = 0;
			// The wait is capped at 200 ticks per run so that a mutavore that never eats fails the
			// next assertion instead of hanging.
			while(food.m_32055_().m_41613_() > left && ticks++ < 200)
			{
				this.tick(1);
			}
			assertEquals(left, food.m_32055_().m_41613_());
			// Each pod eaten adds one mutation. For example, with 2 pods left one mutation type is
			// active, and with 1 left there are two.
			assertEquals(3 - left, Arrays.stream(MutavoreEntity.MutationType.values()).filter(mutavore::isMutated).count());
		}
	}

	@Test
	void necroshellHidesWhenLeftAloneUntilAPlayerComesNear()
	{
		NecroshellEntity necroshell = this.spawn(BTAEntities.NECROSHELL.get(), 0.0D, 10.0D, 0.0D);
		// With no player around, 100 ticks are enough for the necroshell to hide.
		this.tick(100);
		assertTrue(necroshell.isHiding());
		TestWorld.player(this.level, necroshell.m_20185_() + 2.0D, necroshell.m_20186_(), necroshell.m_20189_());
		this.tick(2);
		assertFalse(necroshell.isHiding());
		// A player two blocks away brings it out within 2 ticks, into animation state 2.
		assertEquals(2, necroshell.getAnimationState());
	}

	@Test
	void necroshellHidesAgainOnceItsAttackerIsGone()
	{
		NecroshellEntity necroshell = this.spawn(BTAEntities.NECROSHELL.get(), 0.0D, 10.0D, 0.0D);
		Player player = TestWorld.player(this.level, 0.0D, 10.0D, 10.0D);
		necroshell.m_6469_(player.m_269291_().mobAttack(player), 1.0F);
		// The attacker is removed right after the hit, leaving the necroshell hurt and with no
		// attacker left nearby.
		player.m_146870_();
		this.tick(100);
		assertTrue(necroshell.isHiding());
	}

	@Test
	void necroshellCountsItsIdleTimeAnewAfterAFight()
	{
		NecroshellEntity necroshell = this.spawn(BTAEntities.NECROSHELL.get(), 0.0D, 10.0D, 0.0D);
		this.tick(60);
		Player player = TestWorld.player(this.level, 0.0D, 10.0D, 10.0D);
		this.tick(10);
		assertSame(player, necroshell.m_5448_());
		player.m_146870_();
		// Counting from spawn, 60 + 10 + 60 = 130 ticks have passed, yet it is not hiding. Its
		// idle time restarted when the fight ended, and only 60 ticks have passed since then.
		this.tick(60);
		assertFalse(necroshell.isHiding());
	}

	private SiamserpentHeadEntity serpent(Player pTarget)
	{
		SiamserpentHeadEntity slasher = this.spawn(BTAEntities.SIAMSERPENT_HEAD.get(), 0.0D, 10.0D, 0.0D);
		// One tick creates the chain and its second head, which getHead returns. Both heads are
		// then given the same target.
		this.tick(1);
		slasher.m_6710_(pTarget);
		((SiamserpentHeadEntity) slasher.getHead()).m_6710_(pTarget);
		return slasher;
	}

	@Test
	void siamserpentBlasterShootsWhileTheOtherHeadIsDormant() throws ReflectiveOperationException
	{
		Player player = TestWorld.player(this.level, 0.0D, 10.0D, 10.0D);
		SiamserpentHeadEntity slasher = this.serpent(player);
		SiamserpentHeadEntity blaster = (SiamserpentHeadEntity) slasher.getHead();
		// A hit of 1000 leaves the first head dormant but still alive.
		slasher.m_6469_(player.m_269291_().mobAttack(player), 1000.0F);
		assertTrue(slasher.isDormant() && slasher.m_6084_());
		// Saved from its death: LivingEntity's die never marked it dead.
		Field dead = LivingEntity.class.getDeclaredField("f_20890_");
		dead.setAccessible(true);
		assertFalse(dead.getBoolean(slasher));
		assertTrue(blaster.isHead());
		List<Integer> shots = new ArrayList<>();
		Set<EnergyBallEntity> balls = new HashSet<>();
		for(int i = 0; i < 40; i++)
		{
			this.tick(1);
			// addAll returns true only when an energy ball not seen before appears, so each entry
			// in shots is the tick of a new shot.
			if(balls.addAll(this.all(EnergyBallEntity.class)))
			{
				shots.add(i);
			}
		}
		assertTrue(shots.size() >= 8);
		for(int i = 1; i < shots.size(); i++)
		{
			// Shots must be exactly 3 ticks apart. For example, 8 shots starting at tick 5 fall on
			// ticks 5, 8, …, 26, inside the 40 ticks watched.
			assertEquals(3, shots.get(i) - shots.get(i - 1));
		}
	}

	@Test
	void siamserpentSlasherChargesAndQueuesTheBeam()
	{
		Player player = TestWorld.player(this.level, 0.0D, 10.0D, 10.0D);
		SiamserpentHeadEntity slasher = this.serpent(player);
		AbstractSiamserpentPart blaster = slasher.getHead();
		this.tick(1);
		assertEquals(7, slasher.getAnimationState());
		// One tick after the slasher enters state 7, the blaster's current goal is the beam goal,
		// queued for it.
		assertSame(SiamserpentBlasterBeamGoal.class, blaster.goal);
		this.tick(1);
		assertEquals(5, blaster.getAnimationState());
		this.tick(44);
		assertEquals(8, slasher.getAnimationState());
		// After 44 ticks the slasher is in state 8 and has stored the point its charge heads for.
		Vec3 point = slasher.getLastLookPos();
		assertNotEquals(Vec3.f_82478_, point);
		// The charge ends once the head is within 1.5 blocks of a point.
		slasher.setLastLookPos(slasher.m_20182_().m_82549_(BTAUtil.getVelocityTowards(slasher.m_20182_(), point, 3.0F)));
		this.tick(3);
		assertEquals(0, slasher.getAnimationState());
		assertEquals(Vec3.f_82478_, slasher.getLastLookPos());
	}

	@Test
	void ghidruthSkillsWaitWhileStunnedOrCharging()
	{
		GhidruthEntity ghidruth = this.spawn(BTAEntities.GHIDRUTH.get(), 0.0D, 10.0D, 0.0D);
		ghidruth.m_6710_(TestWorld.player(this.level, 3.0D, 10.0D, 0.0D));
		// The anonymous subclass supplies 20 ticks for both using time and interval, so that only
		// the stun and charge states decide the start check below.
		AbstractGhidruthSkillGoal skill = new AbstractGhidruthSkillGoal(ghidruth)
		{
			@Override
			public int getSkillUsingTime()
			{
				return 20;
			}

			@Override
			public int getSkillUsingInterval()
			{
				return 20;
			}
		};
		// With a target set and neither stun nor charge, the goal can start.
		assertTrue(skill.m_8036_());
		ghidruth.setStun(true);
		assertFalse(skill.m_8036_());
		ghidruth.setStun(false);
		ghidruth.setCharge(true);
		// A charging ghidruth also blocks the start check, once stun has been cleared again.
		assertFalse(skill.m_8036_());
	}
}
