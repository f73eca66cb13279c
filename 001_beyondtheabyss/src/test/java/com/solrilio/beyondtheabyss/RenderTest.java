package com.solrilio.beyondtheabyss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrilio.beyondtheabyss.entity.BTAEntities;
import com.solrilio.beyondtheabyss.entity.deepabyss.FulgastraEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.GnasherEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.SpineWormHeadEntity;
import com.solrilio.beyondtheabyss.entity.model.SpineWormHeadModel;
import com.solrilio.beyondtheabyss.entity.renderer.living.FulgastraRenderer;
import com.solrilio.beyondtheabyss.entity.renderer.living.SpineWormHeadRenderer;
import com.solrilio.beyondtheabyss.event.ClientEventHandlerForge;
import com.solrilio.beyondtheabyss.util.BTAClientUtil;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.CameraType;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

/**
 * The mod's entities drawn through their registered renderers on a
 * client level, with what the stand-in records (render type, texture, part, pose).
 */
class RenderTest
{
	/**
	 * Degrees to radians: 52.5 * DEG is about 0.9163.
	 */
	private static final float DEG = (float)Math.PI / 180.0F;
	private final Level level = TestWorld.clientLevel();

	private <T extends Entity> T spawn(EntityType<T> pType)
	{
		T entity = pType.m_20615_(this.level);
		this.level.m_7967_(entity);
		return entity;
	}

	private static List<MultiBufferSource.Drawn> render(Entity pEntity)
	{
		MultiBufferSource.Recorder recorder = new MultiBufferSource.Recorder();
		BTAClientUtil.MC.m_91290_().m_114382_(pEntity).m_7392_(pEntity, 0.0F, 0.0F, new PoseStack(), recorder, 15728880);
		return recorder.drawn;
	}

	private static String drawn(MultiBufferSource.Drawn pDrawn)
	{
		// For example "eyes textures/entity/fulgastra_charged.png body": render type, texture
		// path, part.
		return pDrawn.type().name() + " " + pDrawn.type().texture().m_135815_() + " " + pDrawn.part();
	}

	// A worm segment: its texture, its scale, and the same pose while dying as alive.
	private void assertSegment(EntityType<? extends LivingEntity> pType, String pTexture, float pScale)
	{
		LivingEntity segment = this.spawn(pType);
		MultiBufferSource.Drawn alive = render(segment).get(0);
		assertEquals("entity_cutout_no_cull", alive.type().name());
		assertEquals("textures/entity/" + pTexture + ".png", alive.type().texture().m_135815_());
		// The x scale of the pose: 1.0 for the spine worm, 1.5 for the forneus.
		assertEquals(pScale, alive.pose().getScale(new Vector3f()).x(), 1.0E-4F);
		// Set to 15 to put the segment mid-death. The next draw must then match the alive pose
		// within 1e-5.
		segment.f_20919_ = 15;
		assertTrue(alive.pose().equals(render(segment).get(0).pose(), 1.0E-5F), pType + " rolled over while dying");
	}

	@Test
	void spineWormSegmentsKeepTheirTexturesAndNeverRoll()
	{
		this.assertSegment(BTAEntities.SPINE_WORM_HEAD.get(), "spine_worm_head", 1.0F);
		this.assertSegment(BTAEntities.SPINE_WORM_BODY.get(), "spine_worm_body", 1.0F);
	}

	@Test
	void forneusSegmentsAreScaledOneAndAHalf()
	{
		this.assertSegment(BTAEntities.FORNEUS_HEAD.get(), "forneus", 1.5F);
	}

	@Test
	void fulgastraIsTranslucentAndItsLayerGlowsWhileCharged()
	{
		FulgastraEntity fulgastra = this.spawn(BTAEntities.FULGASTRA.get());
		assertEquals(List.of("entity_translucent textures/entity/fulgastra.png body"), render(fulgastra).stream().map(RenderTest::drawn).toList());
		fulgastra.setCharged(true);
		assertEquals(List.of("entity_translucent textures/entity/fulgastra.png body", "eyes textures/entity/fulgastra_charged.png body"), render(fulgastra).stream().map(RenderTest::drawn).toList());
		// Unlike the worm segments, it rolls over while dying.
		MultiBufferSource.Drawn alive = render(fulgastra).get(0);
		fulgastra.f_20919_ = 15;
		// A pose change above 1e-3 counts as rolling over.
		assertTrue(!alive.pose().equals(render(fulgastra).get(0).pose(), 1.0E-3F));
	}

	@Test
	void gnasherLeaderLiesOnItsSideOutOfWaterAndItsLayerGlows()
	{
		GnasherEntity gnasher = this.spawn(BTAEntities.GNASHER.get());
		// This tick comes before the first draw, so the gnasher is drawn as on land.
		this.level.tick();
		List<MultiBufferSource.Drawn> onLand = render(gnasher);
		assertEquals(List.of("entity_cutout_no_cull textures/entity/gnasher_leader.png body", "eyes textures/entity/gnasher_leader_glow.png body"), onLand.stream().map(RenderTest::drawn).toList());
		// The model's up axis (drawn y-down) lies along x when rolled, along y when upright.
		assertEquals(1.0F, Math.abs(onLand.get(0).pose().m10()), 1.0E-4F);
		// Fills the gnasher's own block with water. The next tick must then see it in water.
		this.level.m_7731_(BlockPos.m_274561_(gnasher.m_20185_(), gnasher.m_20186_(), gnasher.m_20189_()), Blocks.f_49990_.m_49966_(), 3);
		this.level.tick();
		assertTrue(gnasher.m_20069_());
		// Upright, the model's y axis is drawn straight down, so m11 is -1.
		assertEquals(-1.0F, render(gnasher).get(0).pose().m11(), 1.0E-4F);
	}

	private static ModelPart part(SpineWormHeadModel pModel, String pName)
	{
		return pModel.m_142109_().m_171331_().filter(p -> p.name().equals(pName)).findFirst().orElseThrow();
	}

	@Test
	void spinewormAnimationsDriveTheHeadModel()
	{
		SpineWormHeadEntity head = this.spawn(BTAEntities.SPINE_WORM_HEAD.get());
		SpineWormHeadModel model = ((SpineWormHeadRenderer) BTAClientUtil.MC.m_91290_().m_114382_(head)).m_7200_();
		// The client tick starts the idle animation; 10 ticks later it is 0.5 s in.
		this.level.tick();
		render(head);
		for(int i = 0; i < 10; i++)
		{
			this.level.tick();
		}
		render(head);
		// The two mandibles mirror each other: -52.5 and +52.5 degrees about the same axis.
		assertEquals(-52.5F * DEG, part(model, "left_mandible").f_104205_, 1.0E-4F);
		assertEquals(52.5F * DEG, part(model, "right_mandible").f_104205_, 1.0E-4F);

		// Holding a passenger adds the holding animation: 5 ticks (0.25 s) in, the head is rolled
		// 10 degrees and the first top mouth part pushed forward by one unit.
		Player player = TestWorld.player(this.level, 0.0D, 0.0D, 0.0D);
		// Mounting starts the holding animation, which the 5 ticks below advance.
		player.m_20329_(head);
		this.level.tick();
		render(head);
		for(int i = 0; i < 5; i++)
		{
			this.level.tick();
		}
		render(head);
		assertEquals(10.0F * DEG, part(model, "head").f_104205_, 1.0E-4F);
		assertEquals(-7.0F, part(model, "top_mouth_1").f_104202_, 1.0E-4F);
	}

	@Test
	void riderLayerDrawsThePassengerTurnedBackAndSkipsAFirstPersonPlayer()
	{
		SpineWormHeadEntity head = this.spawn(BTAEntities.SPINE_WORM_HEAD.get());
		// The mount is turned 90 degrees, so the check below shows its yaw is really undone for
		// the rider.
		head.f_20883_ = 90.0F;
		head.f_20884_ = 90.0F;
		Player player = TestWorld.player(this.level, 0.0D, 0.0D, 0.0D);
		player.m_20329_(head);
		// In first person, the layer draws no rider for a player passenger.
		assertTrue(render(head).stream().noneMatch(d -> d.part().startsWith("entity:")));
		try
		{
			// The finally block restores first person, so later checks and tests see the default
			// camera.
			BTAClientUtil.MC.f_91066_.m_92157_(CameraType.THIRD_PERSON_BACK);
			List<MultiBufferSource.Drawn> drawn = render(head);
			MultiBufferSource.Drawn rider = drawn.get(drawn.size() - 1);
			// Eleven draws, with the rider last, after all of the mount's own draws.
			assertEquals(11, drawn.size());
			assertTrue(rider.part().startsWith("entity:"), rider.part());
			// The mount's yaw is undone, so the passenger is drawn unturned.
			assertTrue(new Matrix4f().equals(new Matrix4f().set3x3(rider.pose()), 1.0E-4F), rider.pose().toString());
			// Once the layer has drawn the player, the player's UUID is listed in RENDERER_LIST.
			assertTrue(ClientEventHandlerForge.RENDERER_LIST.contains(player.m_20148_()));
		}
		finally
		{
			BTAClientUtil.MC.f_91066_.m_92157_(CameraType.FIRST_PERSON);
		}
		// A mob of yaw 230 on a head of yaw 200 is drawn once, by the layer, its body lined up with the head
		// (its model then turns by its look, 30 degrees on); its normal draw is cancelled while it rides.
		SpineWormHeadEntity mount = this.spawn(BTAEntities.SPINE_WORM_HEAD.get());
		mount.f_20883_ = mount.f_20884_ = mount.f_20885_ = mount.f_20886_ = 200.0F;
		FulgastraEntity mob = this.spawn(BTAEntities.FULGASTRA.get());
		mob.f_20883_ = mob.f_20884_ = mob.f_20885_ = mob.f_20886_ = 230.0F;
		mob.m_20329_(mount);
		List<MultiBufferSource.Drawn> drawn = render(mount);
		List<MultiBufferSource.Drawn> mobs = drawn.stream().filter(d -> drawn(d).contains("fulgastra")).toList();
		assertEquals(1, mobs.size());
		float look = ((FulgastraRenderer) BTAClientUtil.MC.m_91290_().m_114382_(mob)).m_7200_().m_142109_().m_171324_("body").f_104204_;
		// Removes the model's look turn (230 - 200 = 30 degrees here), so the body is compared
		// with the head's own pose.
		Matrix4f body = new Matrix4f().set3x3(mobs.get(0).pose()).rotateY(-look);
		assertTrue(body.equals(new Matrix4f().set3x3(drawn.get(0).pose()), 1.0E-4F), body.toString());
		// While riding, the mob's own renderer draws nothing.
		assertTrue(render(mob).isEmpty());
	}
}
