/*
 * Exercises the mod's mobs inside a server level from TestWorld. Tests build entities from their
 * registered types, add them with spawn, advance the world with tick, and read state back through
 * getters or through a save and load with reload. The checks cover which move, look and navigation
 * controls water and ground mobs get and when they swap, the animation state and its end callback,
 * stop ticks, drowning, owner lookup, and the spine worm's body chain. pool builds the water for
 * tests that need it.
 */
package com.solrilio.beyondtheabyss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrilio.beyondtheabyss.entity.BTAEntities;
import com.solrilio.beyondtheabyss.entity.ai.control.AnimationMoveControl;
import com.solrilio.beyondtheabyss.entity.ai.control.AnimationSwimmingMoveControl;
import com.solrilio.beyondtheabyss.entity.ai.navigation.NoSpinGroundPathNavigation;
import com.solrilio.beyondtheabyss.entity.ai.navigation.NoSpinWaterBoundPathNavigation;
import com.solrilio.beyondtheabyss.entity.deepabyss.FulgastraEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.GnasherEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.SpineWormBodyEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.SpineWormHeadEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.SplittedFulgastraEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.SubmarineEntity;
import com.solrilio.beyondtheabyss.entity.endlessdesert.DuneDevourerHeadEntity;
import com.solrilio.beyondtheabyss.misc.BTATags;
import com.solrilio.beyondtheabyss.misc.KinematicChain;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/**
 * The mod's animated, ownable and chained mobs made from their registered
 * types, added to a server level and ticked by it.
 */
class AnimatedMobTest
{
	/**
	 * JUnit makes a new test instance per test method, so each test reads the level from TestWorld
	 * again.
	 */
	private final ServerLevel level = TestWorld.level();

	// A pool of water 9 wide and 5 deep on a stone floor, centred on x = z = 0 (water from y 1 to 5).
	private void pool()
	{
		for(int x = -4; x <= 4; x++)
		{
			for(int z = -4; z <= 4; z++)
			{
				this.level.m_7731_(new BlockPos(x, 0, z), Blocks.f_50069_.m_49966_(), 3);
				for(int y = 1; y <= 5; y++)
				{
					this.level.m_7731_(new BlockPos(x, y, z), Blocks.f_49990_.m_49966_(), 3);
				}
			}
		}
	}

	/**
	 * Sets the position before adding, so the entity enters the level at that spot; returns the
	 * same instance.
	 */
	private <T extends Entity> T spawn(T pEntity, double pX, double pY, double pZ)
	{
		pEntity.m_6034_(pX, pY, pZ);
		this.level.m_7967_(pEntity);
		return pEntity;
	}

	private void tick(int pTicks)
	{
		for(int i = 0; i < pTicks; i++)
		{
			this.level.tick();
		}
	}

	/**
	 * Saves pEntity into a new tag and loads it into pFresh. pFresh is never added to the level,
	 * so it shows only what the save carries.
	 */
	private static <T extends Entity> T reload(T pEntity, T pFresh)
	{
		pFresh.m_20258_(pEntity.m_20240_(new CompoundTag()));
		return pFresh;
	}

	@Test
	void waterMobSwimsToItsPointWithTheWaterControlsAndRolls()
	{
		this.pool();
		// An idle swim, picked at random, would replace the point it is sent to.
		GnasherEntity gnasher = this.spawn(new GnasherEntity(BTAEntities.GNASHER.get(), this.level)
		{
			@Override
			public int getSwimInterval()
			{
				return Integer.MAX_VALUE;
			}
		}, -2.5D, 1.5D, 0.5D);
		assertInstanceOf(AnimationSwimmingMoveControl.class, gnasher.m_21566_());
		assertInstanceOf(SmoothSwimmingLookControl.class, gnasher.m_21563_());
		assertInstanceOf(NoSpinWaterBoundPathNavigation.class, gnasher.m_21573_());
		// Only created, never added to the level; its controls are already in place after
		// construction.
		DuneDevourerHeadEntity devourer = BTAEntities.DUNE_DEVOURER_HEAD.get().m_20615_(this.level);
		assertInstanceOf(AnimationMoveControl.class, devourer.m_21566_());
		assertInstanceOf(NoSpinGroundPathNavigation.class, devourer.m_21573_());

		// Sends the gnasher to a point 5 blocks across and 2 up, at speed 1.
		gnasher.m_21573_().m_26519_(2.5D, 3.5D, 0.5D, 1.0D);
		this.tick(100);
		// It swam up and across through the water (no gravity pulls it down), and leans into the turn.
		assertTrue(gnasher.m_20182_().m_82554_(new Vec3(2.5D, 3.5D, 0.5D)) < 1.0D, gnasher.m_20182_().toString());
		assertTrue(gnasher.rollAngle > 0.0F);
	}

	/**
	 * A repeat call with the same mode must keep the very same control instance. A mob on ground
	 * controls ignores a request for water ones.
	 */
	@Test
	void switchControlSwapsTheControlsOnlyWhenTheModeChanges()
	{
		GnasherEntity gnasher = this.spawn(BTAEntities.GNASHER.get().m_20615_(this.level), 0.5D, 1.0D, 0.5D);
		gnasher.switchControl(false);
		AnimationMoveControl<?> walking = assertInstanceOf(AnimationMoveControl.class, gnasher.m_21566_());
		// Exactly the vanilla LookControl, not a subclass such as the swimming one.
		assertSame(LookControl.class, gnasher.m_21563_().getClass());
		assertInstanceOf(NoSpinGroundPathNavigation.class, gnasher.m_21573_());
		gnasher.switchControl(false);
		assertSame(walking, gnasher.m_21566_());
		gnasher.switchControl(true);
		assertInstanceOf(AnimationSwimmingMoveControl.class, gnasher.m_21566_());
		assertInstanceOf(SmoothSwimmingLookControl.class, gnasher.m_21563_());
		assertInstanceOf(NoSpinWaterBoundPathNavigation.class, gnasher.m_21573_());

		DuneDevourerHeadEntity devourer = BTAEntities.DUNE_DEVOURER_HEAD.get().m_20615_(this.level);
		AnimationMoveControl<?> ground = assertInstanceOf(AnimationMoveControl.class, devourer.m_21566_());
		devourer.switchControl(true);
		assertSame(ground, devourer.m_21566_());
	}

	/**
	 * With the animation tick set to 3, the end comes on the third level tick. After two ticks the
	 * plain gnasher still plays state 5; after the third it is back to 0. The holding mob's
	 * callback runs on ticks 3, 4 and 5, giving three entries.
	 */
	@Test
	void animationStateEndsThroughOnAnimationEnd()
	{
		this.pool();
		GnasherEntity gnasher = this.spawn(BTAEntities.GNASHER.get().m_20615_(this.level), 0.5D, 2.0D, 0.5D);
		List<Integer> ended = new ArrayList<>();
		// Refuses every end by returning false, and records each state it is asked about.
		GnasherEntity holding = this.spawn(new GnasherEntity(BTAEntities.GNASHER.get(), this.level)
		{
			@Override
			public boolean onAnimationEnd(int pAnimation)
			{
				ended.add(pAnimation);
				return false;
			}
		}, 1.5D, 2.0D, 1.5D);
		for(GnasherEntity mob : List.of(gnasher, holding))
		{
			mob.setAnimationState(5);
			mob.setAnimationTick(3);
			mob.setAnimationPlaying(true);
		}
		this.tick(2);
		assertTrue(gnasher.isAnimationPlaying(5));
		this.tick(1);
		assertEquals(0, gnasher.getAnimationState());
		assertFalse(gnasher.isAnimationPlaying());
		// A mob that refuses the end keeps the state and is asked again every tick.
		this.tick(2);
		assertEquals(5, holding.getAnimationState());
		assertEquals(List.of(5, 5, 5), ended);
	}

	/**
	 * With both stop ticks at 5, four ticks in the gnasher has no path and a head yaw still at 0,
	 * though its target is valid. By tick 7 the hold is over, and it is moving and turning toward
	 * the player.
	 */
	@Test
	void stopTicksHoldTheTargetGoalsBack()
	{
		this.pool();
		GnasherEntity gnasher = this.spawn(BTAEntities.GNASHER.get().m_20615_(this.level), -3.5D, 2.0D, 0.5D);
		Player player = TestWorld.player(this.level, 3.5D, 2.0D, 0.5D);
		gnasher.m_6710_(player);
		gnasher.setStopMoveTick(5);
		gnasher.setStopLookTick(5);
		this.tick(4);
		assertTrue(gnasher.m_21573_().m_26571_());
		assertEquals(0.0F, gnasher.m_6080_());
		assertTrue(gnasher.isTargetValid());
		this.tick(3);
		assertFalse(gnasher.m_21573_().m_26571_());
		// Turned toward the player on +x (yaw -90).
		assertTrue(gnasher.m_6080_() < -20.0F, "head yaw " + gnasher.m_6080_());
	}

	@Test
	void waterMobDrownsOnLandAndBreathesInWater()
	{
		// A single stone block with air around it, so the gnasher stands out of water.
		this.level.m_7731_(new BlockPos(0, 0, 0), Blocks.f_50069_.m_49966_(), 3);
		GnasherEntity gnasher = this.spawn(BTAEntities.GNASHER.get().m_20615_(this.level), 0.5D, 1.0D, 0.5D);
		// Air falls by one a tick from 300, so 319 ticks leave it at -19 with health still 20. The
		// 320th tick takes 2 health and resets air to 0. Each further 20 ticks costs 2 more,
		// giving 18 and then 16.
		this.tick(319);
		assertEquals(-19, gnasher.m_20146_());
		assertEquals(20.0F, gnasher.m_21223_());
		this.tick(1);
		assertEquals(0, gnasher.m_20146_());
		assertEquals(18.0F, gnasher.m_21223_());
		this.tick(20);
		assertEquals(16.0F, gnasher.m_21223_());

		// Back in water, one tick refills the air to the full 300 at once rather than step by
		// step.
		this.pool();
		this.tick(1);
		assertEquals(300, gnasher.m_20146_());
	}

	/**
	 * The mob is never added to the level. Playing is not set before saving, yet the loaded copy
	 * is expected to play, with swim off and flying on.
	 */
	@Test
	void animatedMobSavesAndLoadsItsAnimationState()
	{
		GnasherEntity gnasher = BTAEntities.GNASHER.get().m_20615_(this.level);
		gnasher.setAnimationState(4);
		gnasher.setAnimationTick(7);
		gnasher.setStopLookTick(3);
		gnasher.setStopMoveTick(2);
		gnasher.setSwim(false);
		GnasherEntity loaded = reload(gnasher, BTAEntities.GNASHER.get().m_20615_(this.level));
		assertEquals(4, loaded.getAnimationState());
		assertEquals(7, loaded.getAnimationTick());
		assertTrue(loaded.isAnimationPlaying());
		assertEquals(3, loaded.getStopLookTick());
		assertEquals(2, loaded.getStopMoveTick());
		assertFalse(loaded.isSwim());
		assertTrue(loaded.isFlying());
	}

	/**
	 * Setting the owner to null must leave no Owner key in the saved tag. The loaded split below
	 * was never added to the level, yet its saved owner resolves to the same fulgastra instance.
	 */
	@Test
	void ownerIsFoundByUuidAndKeptThroughSaveAndLoad()
	{
		Player player = TestWorld.player(this.level, 0.0D, 1.0D, 0.0D);
		SubmarineEntity submarine = this.spawn(BTAEntities.SUBMARINE.get().m_20615_(this.level), 2.0D, 1.0D, 0.0D);
		assertNull(submarine.getOwner());
		submarine.setOwner(player);
		assertSame(player, submarine.getOwner());
		assertSame(player, reload(submarine, BTAEntities.SUBMARINE.get().m_20615_(this.level)).getOwner());
		submarine.setOwner(null);
		assertFalse(submarine.m_20240_(new CompoundTag()).m_128441_("Owner"));

		// A force-ticking owned monster finds its owner among all the level's entities.
		FulgastraEntity fulgastra = this.spawn(BTAEntities.FULGASTRA.get().m_20615_(this.level), 0.0D, 3.0D, 0.0D);
		SplittedFulgastraEntity split = this.spawn(BTAEntities.SPLITTED_FULGASTRA.get().m_20615_(this.level), 1.0D, 3.0D, 0.0D);
		// Checks the premise that the split's type carries the force-ticking tag.
		assertTrue(split.m_6095_().m_204039_(BTATags.BTAEntity.FORCE_TICKING));
		split.setOwner(fulgastra);
		assertSame(fulgastra, split.getOwner());
		SplittedFulgastraEntity loaded = reload(split, BTAEntities.SPLITTED_FULGASTRA.get().m_20615_(this.level));
		assertSame(fulgastra, loaded.getOwner());
		// Once the fulgastra is removed and a tick has passed, the owner no longer resolves.
		fulgastra.m_146870_();
		this.tick(1);
		assertNull(loaded.getOwner());
	}

	@Test
	void spineWormBodyFollowsItsHeadsChain()
	{
		this.pool();
		SpineWormHeadEntity head = this.spawn(BTAEntities.SPINE_WORM_HEAD.get().m_20615_(this.level), 0.5D, 2.0D, 0.5D);
		// Held in place, so no random swim moves it off the point it is put at.
		head.setStopMoveTick(10);
		this.tick(1);
		// The head has added its bodies during that first tick.
		List<SpineWormBodyEntity> bodies = this.level.getAllEntities().stream().filter(e -> e instanceof SpineWormBodyEntity).map(e -> (SpineWormBodyEntity) e).toList();
		assertEquals(SpineWormHeadEntity.BODY_COUNT, bodies.size());

		// The head moves 3 blocks along +x only, so the chain stretches along x alone.
		head.m_6034_(3.5D, 2.0D, 0.5D);
		this.tick(1);
		KinematicChain.ChainSegment[] segments = head.chain.getSegments();
		for(SpineWormBodyEntity body : bodies)
		{
			// Each body must mirror the position and rotation of the segment at its own index.
			KinematicChain.ChainSegment segment = segments[body.getIndex()];
			assertEquals(segment.getPos(), body.m_20182_());
			assertEquals(segment.getRot().f_82471_, body.m_146908_());
			assertEquals(segment.getRot().f_82470_, body.m_146909_());
		}
		// The first segment trails the head by one length, facing it (+x is yaw -90).
		assertEquals(2.5D, segments[0].getPos().f_82479_, 1.0E-6D);
		assertEquals(-90.0F, segments[0].getRot().f_82471_, 1.0E-4F);
		// These values match segments that start at the head's spawn x 0.5 with length 1. Segment
		// 0 was 3 from the head and moved (3 - 1) / 3 of that, to 2.5. Segment 1 was then 2 behind
		// it and moved half, to 1.5. Yaw is atan2(0, 3) in degrees minus 90, which is -90.
		assertEquals(1.5D, segments[1].getPos().f_82479_, 1.0E-6D);
	}
}
