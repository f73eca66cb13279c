/*
 * Exercises the mod's items in a test world: a player holds a stack in the main hand, and the
 * tests call the item's use, entity-interaction, use-on and tooltip hooks directly. They then
 * check world state, cooldowns, stack counts and effects. Drawing goes through the custom renderer
 * each item registers in its client extensions, into a recorder whose part names and poses the
 * assertions read. The server-level tests share one level that appends each flags argument to a
 * list, and a test clears that list just before the placement it measures.
 */
package com.solrilio.beyondtheabyss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.solrilio.beyondtheabyss.block.BTABlocks;
import com.solrilio.beyondtheabyss.block.deepabyss.AbstractMultiPartSkeletonBlock;
import com.solrilio.beyondtheabyss.blockentity.NoRotationLimitBlockEntity;
import com.solrilio.beyondtheabyss.effect.BTAEffects;
import com.solrilio.beyondtheabyss.entity.BTAEntities;
import com.solrilio.beyondtheabyss.entity.deepabyss.GnasherEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.SubmarineEntity;
import com.solrilio.beyondtheabyss.item.BTAItems;
import com.solrilio.beyondtheabyss.item.CustomRendererBlockItem;
import com.solrilio.beyondtheabyss.item.deepabyss.ClamOfGuidanceItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

/**
 * A player uses the mod's items in a server level, reads their tooltips, and the client
 * draws them through their item renderers.
 */
class ItemTest
{
	/**
	 * Shared with the anonymous level below and filled in call order, so a test can assert the
	 * exact sequence of set flags, such as the single 26 after a placement.
	 */
	private final List<Integer> flags = new ArrayList<>();
	// A server level that notes the flags of every block it sets.
	private final ServerLevel level = new ServerLevel()
	{
		// Records the flags first and then defers to super, so the block is still set and the
		// recording has no effect on world state.
		@Override
		public boolean m_7731_(BlockPos pPos, BlockState pState, int pFlags)
		{
			ItemTest.this.flags.add(pFlags);
			return super.m_7731_(pPos, pState, pFlags);
		}
	};

	/**
	 * JUnit builds a fresh instance for each test method, so this load and the level and flags
	 * fields are renewed for every test.
	 */
	ItemTest()
	{
		TestWorld.load();
	}

	/**
	 * Puts a new one-item stack in the main hand and returns that same instance, so later checks
	 * on the returned stack see whatever the item's hooks did to the held one.
	 */
	private static ItemStack hold(Player pPlayer, Item pItem)
	{
		ItemStack stack = new ItemStack(pItem);
		pPlayer.m_21008_(InteractionHand.MAIN_HAND, stack);
		return stack;
	}

	/**
	 * Gathers the client extensions the item registers through initializeClient and takes the
	 * custom renderer of the first one; an item that registers none makes get(0) throw.
	 */
	private static BlockEntityWithoutLevelRenderer renderer(Item pItem)
	{
		List<IClientItemExtensions> extensions = new ArrayList<>();
		pItem.initializeClient(extensions::add);
		return extensions.get(0).getCustomRenderer();
	}

	// The direction of the drawn part's local y axis.
	private static Vector3f up(MultiBufferSource.Recorder pRecorder, String pPart)
	{
		// The filter keeps only records of the named part, the reduce keeps the last match, and
		// orElseThrow fails if there is none; transforming a direction ignores translation and
		// normalizing removes scale, so two parts can be compared by angle alone.
		return pRecorder.drawn.stream().filter(d -> d.part().equals(pPart)).reduce((a, b) -> b).orElseThrow().pose().transformDirection(new Vector3f(0.0F, 1.0F, 0.0F)).normalize();
	}

	@Test
	void clamOfGuidanceOpensAndItsUpperShellFollowsTheOpenAnimation()
	{
		// The player is added to the client level and set as the Minecraft player, so the renderer
		// runs in a client context that has a local player.
		Level client = TestWorld.clientLevel();
		LocalPlayer player = new LocalPlayer(client);
		client.m_7967_(player);
		Minecraft.m_91087_().f_91074_ = player;
		ClamOfGuidanceItem clam = BTAItems.CLAM_OF_GUIDANCE.get();
		ItemStack stack = hold(player, clam);
		BlockEntityWithoutLevelRenderer renderer = renderer(clam);

		MultiBufferSource.Recorder closed = new MultiBufferSource.Recorder();
		renderer.m_108829_(stack, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, new PoseStack(), closed, 0, 0);
		// While closed, the two shells' up axes coincide, so their angle is zero.
		assertEquals(0.0F, up(closed, "upper").angle(up(closed, "lower")), 1.0E-4F);

		clam.m_7203_(client, player, InteractionHand.MAIN_HAND);
		assertTrue(ClamOfGuidanceItem.isOpen(stack));
		// This draw right after opening goes to a throwaway recorder; only the draw after the ten
		// client ticks is checked.
		renderer.m_108829_(stack, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, new PoseStack(), new MultiBufferSource.Recorder(), 0, 0);
		for(int i = 0; i < 10; i++)
		{
			client.tick();
		}
		MultiBufferSource.Recorder open = new MultiBufferSource.Recorder();
		renderer.m_108829_(stack, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, new PoseStack(), open, 0, 0);
		// Half a second in, the upper shell stands 95 degrees open against the lower one.
		assertEquals(95.0D, Math.toDegrees(up(open, "upper").angle(up(open, "lower"))), 0.5D);
		// The first recorded draw must use the clam's item texture.
		assertTrue(open.drawn.get(0).type().texture().toString().endsWith("textures/item/clam_of_guidance.png"));
	}

	@Test
	void clamUseTogglesOpenWithACooldown()
	{
		Player player = TestWorld.player(this.level, 0, 1, 0);
		ClamOfGuidanceItem clam = BTAItems.CLAM_OF_GUIDANCE.get();
		ItemStack stack = hold(player, clam);
		assertFalse(ClamOfGuidanceItem.isOpen(stack));

		// The first use opens the clam and puts the item on the player's cooldown.
		clam.m_7203_(this.level, player, InteractionHand.MAIN_HAND);
		assertTrue(ClamOfGuidanceItem.isOpen(stack));
		assertTrue(player.m_36335_().m_41519_(clam));
		// Ten calls on the cooldown holder clear the clam's entry, so the cooldown lasts no more
		// than ten such steps; a second use then closes it again.
		for(int i = 0; i < 10; i++)
		{
			player.m_36335_().m_41518_();
		}
		assertFalse(player.m_36335_().m_41519_(clam));
		clam.m_7203_(this.level, player, InteractionHand.MAIN_HAND);
		assertFalse(ClamOfGuidanceItem.isOpen(stack));
		// Comparing the stack with a copy of itself gives false.
		assertFalse(clam.shouldCauseReequipAnimation(stack, stack.m_41777_(), false));
	}

	@Test
	void flyingFishGivesAirSwimAndTwoAquaTooltipLines()
	{
		Player player = TestWorld.player(this.level, 0, 1, 0);
		GnasherEntity gnasher = new GnasherEntity(BTAEntities.GNASHER.get(), this.level);
		this.level.m_7967_(gnasher);
		Item fish = BTAItems.FLYING_FISH.get();
		ItemStack stack = hold(player, fish);

		// Using the fish on the gnasher returns SUCCESS and leaves the air-swim effect on it; the
		// value read from that effect is 100000.
		assertEquals(InteractionResult.SUCCESS, fish.m_6880_(stack, player, gnasher, InteractionHand.MAIN_HAND));
		MobEffectInstance effect = gnasher.m_21124_(BTAEffects.AIR_SWIM.get());
		assertNotNull(effect);
		assertEquals(100000, effect.m_19557_());

		List<Component> tooltip = new ArrayList<>();
		// An anonymous flag with no overrides is enough for the tooltip; the two lines come back
		// as translation keys, each formatted only AQUA.
		fish.m_7373_(stack, this.level, tooltip, new TooltipFlag()
		{
		});
		assertEquals(List.of("item.beyondtheabyss.flying_fish.desc1", "item.beyondtheabyss.flying_fish.desc2"), tooltip.stream().map(Component::getString).toList());
		tooltip.forEach(line -> assertEquals(List.of(ChatFormatting.AQUA), ((MutableComponent) line).formats()));
	}

	/**
	 * Lays a floor block at (3, 0, 3) and uses the held item on its top face, with a hit point at
	 * (3.25, 1, 3.75), which lies on that face's plane at y = 1.
	 */
	private InteractionResult useSubmarine(Player pPlayer, ItemStack pStack)
	{
		BlockPos floor = new BlockPos(3, 0, 3);
		this.level.m_7731_(floor, Blocks.f_50069_.m_49966_(), 3);
		return pStack.m_41720_().m_6225_(new UseOnContext(pPlayer, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(3.25D, 1.0D, 3.75D), Direction.UP, floor, false)));
	}

	@Test
	void submarineItemSpawnsASubmarineAtTheClickedPoint()
	{
		Player player = TestWorld.player(this.level, 0, 1, 0);
		ItemStack stack = new ItemStack(BTAItems.SUBMARINE.get(), 2);
		player.m_21008_(InteractionHand.MAIN_HAND, stack);

		// The submarine appears exactly at the hit point, and the stack of two drops to one.
		assertEquals(InteractionResult.SUCCESS, this.useSubmarine(player, stack));
		SubmarineEntity submarine = (SubmarineEntity) this.level.getAllEntities().stream().filter(e -> e instanceof SubmarineEntity).findFirst().orElseThrow();
		assertEquals(new Vec3(3.25D, 1.0D, 3.75D), submarine.m_20182_());
		assertEquals(1, stack.m_41613_());

		// With this ability flag set, a second use spawns another submarine without taking from
		// the stack: the count stays 1 and two submarines exist.
		player.m_150110_().f_35937_ = true;
		this.useSubmarine(player, stack);
		assertEquals(1, stack.m_41613_());
		assertEquals(2, this.level.getAllEntities().stream().filter(e -> e instanceof SubmarineEntity).count());
	}

	@Test
	void customRendererBlockItemPlacesTheBiocrafterAndDrawsItsBlockEntity()
	{
		Player player = TestWorld.player(this.level, 0, 1, 0);
		this.level.m_7731_(new BlockPos(0, 0, 5), Blocks.f_50069_.m_49966_(), 3);
		// Clearing after the floor is laid means only the placement's own block sets are counted.
		this.flags.clear();

		// Clicking the top face of (0, 0, 5) places the biocrafter one cell up at (0, 1, 5), with
		// exactly one recorded set, flag 26.
		assertEquals(InteractionResult.CONSUME, TestWorld.place(player, BTAItems.BIOCRAFTER.get(), new BlockPos(0, 0, 5), Direction.UP));
		assertEquals(BTABlocks.BIOCRAFTER.get(), this.level.m_8055_(new BlockPos(0, 1, 5)).m_60734_());
		assertEquals(List.of(26), this.flags);

		MultiBufferSource.Recorder drawn = new MultiBufferSource.Recorder();
		// Drawn in the GUI context, the item's first record comes from the animatable block
		// entity.
		renderer(BTAItems.BIOCRAFTER.get()).m_108829_(new ItemStack(BTAItems.BIOCRAFTER.get()), ItemDisplayContext.GUI, new PoseStack(), drawn, 0, 0);
		assertEquals("block_entity:beyondtheabyss:animatable", drawn.drawn.get(0).part());
	}

	@Test
	void customRendererBlockItemRefusesABlockedPartCell()
	{
		Player player = TestWorld.player(this.level, 0, 1, 0);
		this.level.m_7731_(new BlockPos(0, 0, 8), Blocks.f_50069_.m_49966_(), 3);
		// A block at (0, 2, 8), the cell above the target (0, 1, 8), makes the biocrafter
		// placement fail and leaves the target cell as checked here.
		this.level.m_7731_(new BlockPos(0, 2, 8), Blocks.f_50069_.m_49966_(), 3);
		assertEquals(InteractionResult.FAIL, TestWorld.place(player, BTAItems.BIOCRAFTER.get(), new BlockPos(0, 0, 8), Direction.UP));
		assertTrue(this.level.m_8055_(new BlockPos(0, 1, 8)).m_60795_());

		// A skeleton needs the cell in its part direction (its facing, back toward the player).
		AbstractMultiPartSkeletonBlock skeleton = new AbstractMultiPartSkeletonBlock(BlockBehaviour.Properties.m_284310_())
		{
		};
		// The anonymous skeleton uses default properties, and its item builds a
		// NoRotationLimitBlockEntity at the origin for drawing.
		CustomRendererBlockItem item = new CustomRendererBlockItem(skeleton, new Item.Properties(), () -> new NoRotationLimitBlockEntity(BlockPos.f_121853_, skeleton.m_49966_()));
		BlockPos floor = new BlockPos(4, 0, 8);
		this.level.m_7731_(floor, Blocks.f_50069_.m_49966_(), 3);
		BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(floor), Direction.UP, floor, false);
		// The part direction comes from the state the block chooses for the same click that
		// TestWorld.place makes, centred on the floor's top face, so the blocked cell matches the
		// one placement checks.
		Direction part = skeleton.getPartDirection(skeleton.m_5573_(new BlockPlaceContext(player, InteractionHand.MAIN_HAND, new ItemStack(item), hit)));
		this.level.m_7731_(floor.m_7494_().m_121945_(part), Blocks.f_50069_.m_49966_(), 3);
		assertEquals(InteractionResult.FAIL, TestWorld.place(player, item, floor, Direction.UP));

		// Once the part cell is set back, placement succeeds, and exactly one set is recorded,
		// flag 26, for the skeleton at the cell over the floor.
		this.level.m_7731_(floor.m_7494_().m_121945_(part), Blocks.f_50016_.m_49966_(), 3);
		this.flags.clear();
		assertEquals(InteractionResult.CONSUME, TestWorld.place(player, item, floor, Direction.UP));
		assertEquals(skeleton, this.level.m_8055_(floor.m_7494_()).m_60734_());
		assertEquals(List.of(26), this.flags);
	}
}
