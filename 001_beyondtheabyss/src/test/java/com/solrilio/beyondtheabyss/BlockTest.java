/*
 * Checks the mod's blocks in a server level from TestWorld, placing them through block items the
 * way a player would. Each test sets up a small scene by writing blocks directly, places items
 * with TestWorld.place, and then checks block states, shapes, block entities and spawned entities.
 * The helpers fix one layout: a stone cell at y = 0, with the placed block landing at y = 1 in the
 * same column, so cases within a test sit two x apart. A block entity's saving is checked by
 * loading the tag one instance writes into a freshly built instance.
 */
package com.solrilio.beyondtheabyss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrilio.beyondtheabyss.block.BTABlocks;
import com.solrilio.beyondtheabyss.block.deepabyss.AbstractRotatedBoneBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.BoneFenceBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.ChainTrapBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.FishBoneBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.GhoulBloomBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.JawBoneBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.SpineBoneBaseBlock;
import com.solrilio.beyondtheabyss.blockentity.AnimatableBlockEntity;
import com.solrilio.beyondtheabyss.blockentity.NoRotationLimitBlockEntity;
import com.solrilio.beyondtheabyss.blockentity.deepabyss.ChainTrapBlockEntity;
import com.solrilio.beyondtheabyss.blockentity.deepabyss.RiftwellingAltarBlockEntity;
import com.solrilio.beyondtheabyss.entity.BTAEntities;
import com.solrilio.beyondtheabyss.entity.deepabyss.ChainTrapMawEntity;
import com.solrilio.beyondtheabyss.item.BTAItems;
import com.solrilio.beyondtheabyss.item.deepabyss.ClamOfGuidanceItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;

import org.junit.jupiter.api.Test;

/**
 * The mod's blocks placed by a player's block item in a server level, updated, ticked
 * and used as the game does.
 */
class BlockTest
{
	/**
	 * Built once per test instance. JUnit's default lifecycle makes a new instance for each test
	 * method, so whether state carries over between tests depends on what TestWorld.level returns.
	 */
	private final ServerLevel level = TestWorld.level();

	// A stone floor under the cell, so a block can be placed on its top face.
	private BlockPos floor(int pX, int pZ)
	{
		BlockPos pos = new BlockPos(pX, 0, pZ);
		// Only the single cell at y = 0 is set. The returned position is the cell to click, so a
		// block placed on its up face goes to y = 1.
		this.level.m_7731_(pos, Blocks.f_50069_.m_49966_(), 3);
		return pos;
	}

	private BlockState placeOnFloor(Player pPlayer, Item pItem, int pX, int pZ)
	{
		// Asserting CONSUME makes a refused placement fail here, at the helper, rather than in a
		// later state check. The state is then read at y = 1 whatever ended up there.
		assertEquals(InteractionResult.CONSUME, TestWorld.place(pPlayer, pItem, this.floor(pX, pZ), Direction.UP));
		return this.level.m_8055_(new BlockPos(pX, 1, pZ));
	}

	private InteractionResult use(Player pPlayer, BlockPos pPos)
	{
		BlockState state = this.level.m_8055_(pPos);
		// Calls the block's own use method directly with the main hand and a hit on the up face of
		// pPos. Any item-on-block handling is bypassed, and the returned result is what the tests
		// compare.
		return state.m_60734_().m_6227_(state, this.level, pPos, pPlayer, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pPos), Direction.UP, pPos, false));
	}

	private List<ChainTrapMawEntity> maws()
	{
		// Scans every entity in the level each time it is called, so callers query again after
		// each tick instead of keeping the list.
		return this.level.getAllEntities().stream().filter(ChainTrapMawEntity.class::isInstance).map(ChainTrapMawEntity.class::cast).toList();
	}

	@Test
	void boneDecorFacesThePlayerAndHoldsWaterOnlyInSource()
	{
		// The player stands at z = -3.5, north of the column at x = 0, and is the one looking
		// south in the comment below.
		Player player = TestWorld.player(this.level, 0.5D, 1.0D, -3.5D);
		// Looking south: the bone faces north, back at the player, with the z box.
		BlockState south = this.placeOnFloor(player, BTAItems.FISH_BONE.get(), 0, 0);
		assertEquals(Direction.NORTH, south.m_61143_(AbstractRotatedBoneBlock.f_54117_));
		assertSame(FishBoneBlock.Z_AXIS_AABB, south.m_60808_(this.level, BlockPos.f_121853_));
		assertFalse(south.m_61143_(AbstractRotatedBoneBlock.WATERLOGGED));
		assertFalse(south.m_60734_().m_7357_(south, this.level, new BlockPos(0, 1, 0), PathComputationType.LAND));
		// The yaw is changed only after the first bone is placed. The assertions after the second
		// placement show it faces east and takes the x-axis box.
		player.m_146922_(90.0F);
		// Water is written into the target cell first, so the bone replaces a source and comes out
		// waterlogged with the asserted fluid. The first bone at (0, 1, 0) had no water and stays
		// dry.
		this.level.m_7731_(new BlockPos(2, 1, 0), Blocks.f_49990_.m_49966_(), 3);
		BlockState west = this.placeOnFloor(player, BTAItems.FISH_BONE.get(), 2, 0);
		assertEquals(Direction.EAST, west.m_61143_(AbstractRotatedBoneBlock.f_54117_));
		assertSame(FishBoneBlock.X_AXIS_AABB, west.m_60808_(this.level, BlockPos.f_121853_));
		assertTrue(west.m_61143_(AbstractRotatedBoneBlock.WATERLOGGED));
		assertSame(Fluids.f_76193_, west.m_60819_().m_76152_());
		// Against a ceiling the jaw bone takes the top slab; on the floor the bottom one.
		this.level.m_7731_(new BlockPos(4, 3, 0), Blocks.f_50069_.m_49966_(), 3);
		// Clicking the down face of the block at (4, 3, 0) puts the jaw bone at (4, 2, 0), under
		// it. The place result is not checked; only the shape read from that cell is.
		TestWorld.place(player, BTAItems.JAW_BONE.get(), new BlockPos(4, 3, 0), Direction.DOWN);
		assertSame(JawBoneBlock.Y_AABB, this.level.m_8055_(new BlockPos(4, 2, 0)).m_60808_(this.level, BlockPos.f_121853_));
		assertSame(JawBoneBlock.AABB, this.placeOnFloor(player, BTAItems.JAW_BONE.get(), 6, 0).m_60808_(this.level, BlockPos.f_121853_));
	}

	@Test
	void spineBonesPointIntoTheClickedFace()
	{
		Player player = TestWorld.player(this.level, 0.5D, 1.0D, -3.5D);
		BlockState up = this.placeOnFloor(player, BTAItems.SPINE_BONE_BASE.get(), 0, 0);
		// The base was placed on the floor's up face and faces DOWN, into the face that was
		// clicked.
		assertEquals(Direction.DOWN, up.m_61143_(SpineBoneBaseBlock.FACING));
		assertSame(SpineBoneBaseBlock.Y_AABB, up.m_60808_(this.level, BlockPos.f_121853_));
		// Clicking the east face of the base puts the middle east of it, pointing west.
		this.level.m_7731_(new BlockPos(1, 1, 0), Blocks.f_49990_.m_49966_(), 3);
		TestWorld.place(player, BTAItems.SPINE_BONE_MIDDLE.get(), new BlockPos(0, 1, 0), Direction.EAST);
		BlockState east = this.level.m_8055_(new BlockPos(1, 1, 0));
		assertEquals(Direction.WEST, east.m_61143_(SpineBoneBaseBlock.FACING));
		assertTrue(east.m_61143_(SpineBoneBaseBlock.WATERLOGGED));
		assertEquals(1, east.m_60808_(this.level, BlockPos.f_121853_).m_83299_().get(0).f_82291_);
		TestWorld.place(player, BTAItems.SPINE_BONE_TIP.get(), new BlockPos(1, 1, 0), Direction.NORTH);
		// Clicking the north face of (1, 1, 0) puts the tip at (1, 1, -1), facing SOUTH, back into
		// that face.
		assertEquals(Direction.SOUTH, this.level.m_8055_(new BlockPos(1, 1, -1)).m_61143_(SpineBoneBaseBlock.FACING));
	}

	@Test
	void boneFenceIsConnectedWhileAnotherStandsAbove()
	{
		Player player = TestWorld.player(this.level, 0.5D, 1.0D, -3.5D);
		BlockPos lower = new BlockPos(0, 1, 0);
		// The first fence at (0, 1, 0) has nothing above it yet, so it is not connected.
		assertFalse(this.placeOnFloor(player, BTAItems.BONE_FENCE.get(), 0, 0).m_61143_(BoneFenceBlock.CONNECTED));
		// Clicking the top of the first fence puts a second fence at (0, 2, 0). The lower fence
		// turns connected through the update, without being placed again.
		TestWorld.place(player, BTAItems.BONE_FENCE.get(), lower, Direction.UP);
		assertTrue(this.level.m_8055_(lower).m_61143_(BoneFenceBlock.CONNECTED));
		// Placed below a fence, it is connected at once.
		this.level.m_7731_(new BlockPos(0, 4, 0), Blocks.f_50069_.m_49966_(), 3);
		// Clicking the top of the fence at (0, 2, 0) puts the new one at (0, 3, 0).
		TestWorld.place(player, BTAItems.BONE_FENCE.get(), new BlockPos(0, 2, 0), Direction.UP);
		assertTrue(this.level.m_8055_(new BlockPos(0, 2, 0)).m_61143_(BoneFenceBlock.CONNECTED));
		assertFalse(this.level.m_8055_(new BlockPos(0, 3, 0)).m_61143_(BoneFenceBlock.CONNECTED));
		// Replacing the middle fence leaves nothing above (0, 1, 0). The lower fence's CONNECTED
		// value is expected to drop through the neighbour update alone.
		this.level.m_7731_(new BlockPos(0, 2, 0), Blocks.f_50016_.m_49966_(), 3);
		assertFalse(this.level.m_8055_(lower).m_61143_(BoneFenceBlock.CONNECTED));
	}

	@Test
	void boneLeverTorchesAndSkullsAreDrawnByTheirBlockEntity()
	{
		Player player = TestWorld.player(this.level, 0.5D, 1.0D, -3.5D);
		this.placeOnFloor(player, BTAItems.BONE_TORCH.get(), 0, 0);
		this.placeOnFloor(player, BTAItems.BONE_LEVER.get(), 2, 0);
		this.placeOnFloor(player, BTAItems.LARGE_SKULL.get(), 4, 0);
		// Clicking the north face of the floor cell (2, 0, 0) puts the wall torch at (2, 0, -1).
		// That is the fourth position the loop checks.
		TestWorld.place(player, BTAItems.BONE_WALL_TORCH.get(), new BlockPos(2, 0, 0), Direction.NORTH);
		for(BlockPos pos : List.of(new BlockPos(0, 1, 0), new BlockPos(2, 1, 0), new BlockPos(4, 1, 0), new BlockPos(2, 0, -1)))
		{
			BlockState state = this.level.m_8055_(pos);
			// The ENTITYBLOCK_ANIMATED render shape leaves the block's look to its block entity
			// renderer rather than a static model.
			assertEquals(RenderShape.ENTITYBLOCK_ANIMATED, state.m_60734_().m_7514_(state));
			assertInstanceOf(NoRotationLimitBlockEntity.class, this.level.m_7702_(pos));
		}
	}

	@Test
	void ghoulBloomStandsOnRotSoilGrowsOnceAndPicksTheSeedPod()
	{
		Player player = TestWorld.player(this.level, 0.5D, 1.0D, -3.5D);
		BlockPos soil = new BlockPos(0, 1, 0);
		// pos is the cell the bloom occupies after being placed on the soil's up face.
		BlockPos pos = soil.m_7494_();
		TestWorld.place(player, BTAItems.ROT_SOIL.get(), this.floor(0, 0), Direction.UP);
		// Both the bloom's cell and the cell above it are filled with water before the bloom is
		// placed.
		this.level.m_7731_(pos, Blocks.f_49990_.m_49966_(), 3);
		this.level.m_7731_(pos.m_7494_(), Blocks.f_49990_.m_49966_(), 3);
		TestWorld.place(player, BTAItems.GHOUL_BLOOM.get(), soil, Direction.UP);
		BlockState bloom = this.level.m_8055_(pos);
		GhoulBloomBlock block = BTABlocks.GHOUL_BLOOM.get();
		assertSame(block, bloom.m_60734_());
		// Bonemeal as the bonemeal item applies it: valid target, then perform.
		assertTrue(block.m_7370_(this.level, pos, bloom, false));
		block.m_214148_(this.level, RandomSource.m_216327_(), pos, bloom);
		assertTrue(this.level.m_8055_(pos).m_61143_(GhoulBloomBlock.GROWN));
		// A second bonemeal on the already grown state leaves GROWN true, the "grows once" of the
		// test name.
		block.m_214148_(this.level, RandomSource.m_216327_(), pos, this.level.m_8055_(pos));
		assertTrue(this.level.m_8055_(pos).m_61143_(GhoulBloomBlock.GROWN));
		// The clone stack is asked for with a null hit result. The item it holds is the seed pod,
		// not the bloom's own item.
		assertSame(BTAItems.GHOUL_BLOOM_SEED_POD.get(), block.getCloneItemStack(bloom, null, this.level, pos, player).m_41720_());
		// Not on stone; and gone once its soil is.
		this.level.m_7731_(new BlockPos(2, 1, 0), Blocks.f_49990_.m_49966_(), 3);
		// Here the bloom is clicked onto plain stone at (2, 0, 0), with water above, and the
		// placement is refused with FAIL.
		assertEquals(InteractionResult.FAIL, TestWorld.place(player, BTAItems.GHOUL_BLOOM.get(), this.floor(2, 0), Direction.UP));
		this.level.m_7731_(soil, Blocks.f_50069_.m_49966_(), 3);
		// After its soil becomes stone, the bloom's cell holds only water, which is the water it
		// had been placed into.
		assertSame(Blocks.f_49990_, this.level.m_8055_(pos).m_60734_());
	}

	@Test
	void seagrassTakesNoBonemealAndCoralNeverDies()
	{
		Player player = TestWorld.player(this.level, 0.5D, 1.0D, -3.5D);
		for(int x = 0; x < 2; x++)
		{
			// Two columns of water, at x = 0 and x = 2, for y = 1 and 2, so both the seagrass and
			// the seagrass block are placed into water.
			this.level.m_7731_(new BlockPos(x * 2, 1, 0), Blocks.f_49990_.m_49966_(), 3);
			this.level.m_7731_(new BlockPos(x * 2, 2, 0), Blocks.f_49990_.m_49966_(), 3);
		}
		BlockState seagrass = this.placeOnFloor(player, BTAItems.ABYSSAL_SEAGRASS.get(), 0, 0);
		BlockState cube = this.placeOnFloor(player, BTAItems.ABYSSAL_SEAGRASS_BLOCK.get(), 2, 0);
		for(BlockState state : List.of(seagrass, cube))
		{
			assertFalse(((BonemealableBlock) state.m_60734_()).m_7370_(this.level, new BlockPos(0, 1, 0), state, false));
		}
		// The seagrass block has the full-cube shape.
		assertSame(Shapes.m_83144_(), cube.m_60808_(this.level, BlockPos.f_121853_));
		// The first box of the plant's shape has a bound at 12/16 = 0.75, so it is shorter than a
		// full block.
		assertEquals(12.0D / 16.0D, seagrass.m_60808_(this.level, BlockPos.f_121853_).m_83299_().get(0).f_82292_);
		// A coral out of water is still itself after its random tick.
		BlockState coral = this.placeOnFloor(player, BTAItems.ABYSSAL_CORAL.get(), 6, 0).m_61124_(BlockStateProperties.f_61362_, false);
		this.level.m_7731_(new BlockPos(6, 1, 0), coral, 3);
		coral.m_60734_().m_213897_(coral, this.level, new BlockPos(6, 1, 0), RandomSource.m_216327_());
		// assertSame on the state passes only if the random tick wrote no other state to the cell,
		// even a changed property.
		assertSame(coral, this.level.m_8055_(new BlockPos(6, 1, 0)));
	}

	@Test
	void toothvineGrowsOnRotSoilAndBitesMovingCreatures()
	{
		// This first player stands at x = 4.5, outside the vine column, and is used only for
		// placing.
		Player player = TestWorld.player(this.level, 4.5D, 1.0D, 0.5D);
		// Water fills y = 2 to 4 in both columns before anything is placed.
		for(int y = 2; y < 5; y++)
		{
			this.level.m_7731_(new BlockPos(0, y, 0), Blocks.f_49990_.m_49966_(), 3);
			this.level.m_7731_(new BlockPos(2, y, 0), Blocks.f_49990_.m_49966_(), 3);
		}
		TestWorld.place(player, BTAItems.ROT_SOIL.get(), this.floor(0, 0), Direction.UP);
		TestWorld.place(player, BTAItems.TOOTHVINE.get(), new BlockPos(0, 1, 0), Direction.UP);
		// The second vine, placed on top, goes to (0, 3, 0). It becomes the head, and the one
		// below turns into the plant block, as the next two assertions check.
		TestWorld.place(player, BTAItems.TOOTHVINE.get(), new BlockPos(0, 2, 0), Direction.UP);
		assertSame(BTABlocks.TOOTHVINE_PLANT.get(), this.level.m_8055_(new BlockPos(0, 2, 0)).m_60734_());
		assertSame(BTABlocks.TOOTHVINE.get(), this.level.m_8055_(new BlockPos(0, 3, 0)).m_60734_());
		this.level.m_7731_(new BlockPos(2, 1, 0), Blocks.f_50069_.m_49966_(), 3);
		assertEquals(InteractionResult.FAIL, TestWorld.place(player, BTAItems.TOOTHVINE.get(), new BlockPos(2, 1, 0), Direction.UP));
		// A player walking through the plant is hurt by 1.5 toothvine damage and slowed on the next step.
		List<String> hurtBy = new ArrayList<>();
		// A new player is made inside the plant cell at (0.5, 2, 0.5), with a list that records
		// the names of the damage sources that hurt it.
		player = TestWorld.player(this.level, 0.5D, 2.0D, 0.5D, hurtBy);
		player.m_8119_();
		float health = player.m_21223_();
		// A move of 0.1 along x counts as movement, which is what lets the vine bite.
		player.m_6478_(MoverType.SELF, new Vec3(0.1D, 0.0D, 0.0D));
		assertEquals(health - 1.5F, player.m_21223_(), 1.0E-4F);
		// Plant and head both bite; the hit within the invulnerable time is refused.
		assertEquals(List.of("beyondtheabyss.toothvine", "beyondtheabyss.toothvine"), hurtBy);
		double x = player.m_20185_();
		player.m_6478_(MoverType.SELF, new Vec3(0.1D, 0.0D, 0.0D));
		// The second step asked for 0.1 but covered 0.08, which is the slowing from the earlier
		// bite: 0.1 × 0.8 = 0.08.
		assertEquals(0.08D, player.m_20185_() - x, 1.0E-6D);
	}

	@Test
	void toothvineSparesStillAndDeathValleyCreatures()
	{
		Player player = TestWorld.player(this.level, 0.5D, 2.0D, 0.5D);
		BlockState vine = BTABlocks.TOOTHVINE.get().m_49966_();
		player.m_8119_();
		float health = player.m_21223_();
		// The player has been ticked but has not moved, and calling the vine's entity-inside
		// handling directly leaves its health unchanged.
		vine.m_60682_(this.level, BlockPos.f_121853_, player);
		assertEquals(health, player.m_21223_());
		Entity creature = deathValleyCreature(this.level);
		creature.m_8119_();
		// The creature is moved one block after its tick, so it is moving when the vine handles
		// it, yet it still takes no damage.
		creature.m_6034_(creature.m_20185_() + 1.0D, creature.m_20186_(), creature.m_20189_());
		float creatureHealth = ((LivingEntity) creature).m_21223_();
		vine.m_60682_(this.level, BlockPos.f_121853_, creature);
		assertEquals(creatureHealth, ((LivingEntity) creature).m_21223_());
	}

	private static Entity deathValleyCreature(Level pLevel)
	{
		// The dune devourer head, made but not added to the level, is the creature the spares test
		// checks.
		return BTAEntities.DUNE_DEVOURER_HEAD.get().m_20615_(pLevel);
	}

	@Test
	void altarTakesOneItemTellsTheClientsAndKeepsItThroughSaving()
	{
		Level client = TestWorld.clientLevel();
		Player player = TestWorld.player(this.level, 0.5D, 1.0D, -3.5D);
		this.level.m_7731_(new BlockPos(0, 1, 0), Blocks.f_49990_.m_49966_(), 3);
		BlockState altar = this.placeOnFloor(player, BTAItems.RIFTWELLING_ALTAR.get(), 0, 0);
		// The altar was placed into water and is waterlogged, which shows it was placed through
		// the item as the game does.
		assertTrue(altar.m_61143_(BlockStateProperties.f_61362_));
		BlockPos pos = new BlockPos(0, 1, 0);
		// The client level is given the same state at pos. Its altar block entity is the one read
		// back below, to check what the server sent to clients.
		client.m_7731_(pos, altar, 3);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BTAItems.GHOUL_BLOOM_SEED_POD.get(), 3));
		assertEquals(InteractionResult.SUCCESS, this.use(player, pos));
		RiftwellingAltarBlockEntity server = (RiftwellingAltarBlockEntity) this.level.m_7702_(pos);
		assertEquals(1, server.getItem().m_41613_());
		// One of the three pods went into the altar: 3 - 1 = 2 stay in the hand.
		assertEquals(2, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
		assertSame(BTAItems.GHOUL_BLOOM_SEED_POD.get(), ((RiftwellingAltarBlockEntity) client.m_7702_(pos)).getItem().m_41720_());
		RiftwellingAltarBlockEntity loaded = new RiftwellingAltarBlockEntity(pos, altar);
		// The tag the server's block entity writes is loaded into a freshly built altar, checking
		// that the item survives a save.
		loaded.m_142466_(server.m_187482_());
		assertSame(BTAItems.GHOUL_BLOOM_SEED_POD.get(), loaded.getItem().m_41720_());
		// A holding hand gets the item back into the inventory; the clients see the altar empty.
		assertEquals(InteractionResult.SUCCESS, this.use(player, pos));
		assertTrue(server.getItem().m_41619_());
		assertTrue(((RiftwellingAltarBlockEntity) client.m_7702_(pos)).getItem().m_41619_());
		assertEquals(3, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
		// The clients get the item's tag too: an open clam stays open.
		ItemStack clam = new ItemStack(BTAItems.CLAM_OF_GUIDANCE.get());
		ClamOfGuidanceItem.setOpen(clam, true);
		player.m_21008_(InteractionHand.MAIN_HAND, clam);
		// The altar was emptied just above, so this use puts the open clam in. Its open flag is
		// then read from the client's copy of the item.
		this.use(player, pos);
		assertTrue(ClamOfGuidanceItem.isOpen(((RiftwellingAltarBlockEntity) client.m_7702_(pos)).getItem()));
	}

	@Test
	void altarRulesForEmptyHandFullInventoryCreativeAndSneaking()
	{
		TestWorld.clientLevel();
		Player player = TestWorld.player(this.level, 0.5D, 1.0D, -3.5D);
		this.placeOnFloor(player, BTAItems.RIFTWELLING_ALTAR.get(), 0, 0);
		BlockPos pos = new BlockPos(0, 1, 0);
		RiftwellingAltarBlockEntity altar = (RiftwellingAltarBlockEntity) this.level.m_7702_(pos);
		// An empty hand puts nothing in, and takes the altar's item into the hand.
		player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		// An empty hand with an empty altar changes nothing.
		this.use(player, pos);
		assertTrue(altar.getItem().m_41619_());
		altar.setItem(new ItemStack(BTAItems.FLYING_FISH.get()));
		// With the fish set directly into the altar, an empty hand takes the fish into that hand.
		this.use(player, pos);
		assertSame(BTAItems.FLYING_FISH.get(), player.m_21120_(InteractionHand.MAIN_HAND).m_41720_());
		// Sneaking does nothing.
		player.m_20260_(true);
		// While sneaking, use returns FAIL. The altar stays as the previous use left it, which was
		// empty.
		assertEquals(InteractionResult.FAIL, this.use(player, pos));
		assertTrue(altar.getItem().m_41619_());
		player.m_20260_(false);
		// A full inventory drops the item into the world.
		this.use(player, pos);
		// Every slot of the main inventory list is filled with clams, and the hand holds one too,
		// so the fish taken back out has nowhere to go.
		player.m_150109_().f_35974_.replaceAll(stack -> new ItemStack(BTAItems.CLAM_OF_GUIDANCE.get()));
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BTAItems.CLAM_OF_GUIDANCE.get()));
		this.use(player, pos);
		// The fish shows up as an item entity in the level instead of in the inventory.
		assertTrue(this.level.getAllEntities().stream().anyMatch(entity -> entity instanceof ItemEntity));
		// Creative: the held stack stays whole going in, and nothing comes back out.
		player.m_150110_().f_35937_ = true;
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BTAItems.GHOUL_BLOOM_SEED_POD.get(), 2));
		this.use(player, pos);
		// In creative, putting a pod into the altar does not shrink the held stack of 2.
		assertEquals(2, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
		this.use(player, pos);
		assertTrue(altar.getItem().m_41619_());
		// Taking the pod back out empties the altar, and the hand still holds exactly 2, with
		// nothing added.
		assertEquals(2, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
	}

	@Test
	void openChainTrapThrowsOneMawAtTheNearestCreaturePerOpening()
	{
		// The player who opens and closes the trap stands four blocks south, at z = 4.5. The
		// checks show the trap never targets this player.
		Player player = TestWorld.player(this.level, 0.5D, 1.0D, 4.5D);
		BlockState trap = this.placeOnFloor(player, BTAItems.CHAIN_TRAP.get(), 0, 0);
		BlockPos pos = new BlockPos(0, 1, 0);
		assertFalse(trap.m_61143_(ChainTrapBlock.OPENED));
		// Closed, or open with nobody in front of its face: nothing.
		this.level.tick();
		// The first use opens the trap, but nobody is near its face yet, so the next tick throws
		// nothing.
		this.use(player, pos);
		this.level.tick();
		assertTrue(this.maws().isEmpty());
		// Two players now stand above the trap. The unnamed one at (1.2, 3.0) is farther from it
		// than the one straight above at (0.5, 2.0), and the maw picks the nearer.
		TestWorld.player(this.level, 1.2D, 3.0D, 0.5D);
		Player near = TestWorld.player(this.level, 0.5D, 2.0D, 0.5D);
		this.level.tick();
		this.level.tick();
		// Exactly one maw after two ticks, even though two players are in range.
		assertEquals(1, this.maws().size());
		ChainTrapMawEntity first = this.maws().get(0);
		assertSame(near, first.getTarget());
		// Closing takes the maw back and re-arms the trap for the next opening.
		this.use(player, pos);
		this.level.tick();
		assertTrue(this.maws().isEmpty());
		this.use(player, pos);
		this.level.tick();
		assertEquals(1, this.maws().size());
		// Reopening throws a new maw, a different instance from the first one.
		assertTrue(first != this.maws().get(0));
		ChainTrapBlockEntity entity = (ChainTrapBlockEntity) this.level.m_7702_(pos);
		// A delay of 7 is set by hand, and the tag the block entity writes is loaded into a fresh
		// one. The loaded entity has both that delay and a true trapped value.
		entity.delay = 7;
		ChainTrapBlockEntity loaded = new ChainTrapBlockEntity(pos, this.level.m_8055_(pos));
		loaded.m_142466_(entity.m_187482_());
		assertEquals(7, loaded.delay);
		assertTrue(loaded.trapped);
	}

	@Test
	void chainTrapPassesOverBossesAndMiniBosses()
	{
		Player player = TestWorld.player(this.level, 0.5D, 1.0D, 6.5D);
		this.placeOnFloor(player, BTAItems.CHAIN_TRAP.get(), 0, 0);
		// The trap is opened before any creature is spawned.
		this.use(player, new BlockPos(0, 1, 0));
		// The test data tags the necroshell a boss; the ghidruth is one of the mod's mini bosses.
		for(EntityType<?> type : List.of(BTAEntities.NECROSHELL.get(), BTAEntities.GHIDRUTH.get()))
		{
			Entity boss = type.m_20615_(this.level);
			// Both bosses stand straight above the trap, at the spot where a player was targeted
			// in the previous test.
			boss.m_6034_(0.5D, 2.0D, 0.5D);
			this.level.m_7967_(boss);
		}
		this.level.tick();
		assertTrue(this.maws().isEmpty());
		// A player added beside the bosses, at (1.5, 2.0, 1.5), becomes the maw's target on the
		// next tick.
		Player victim = TestWorld.player(this.level, 1.5D, 2.0D, 1.5D);
		this.level.tick();
		assertSame(victim, this.maws().get(0).getTarget());
	}

	@Test
	void biocrafterIdlesWhileWaterlogged()
	{
		Player player = TestWorld.player(this.level, 0.5D, 1.0D, -3.5D);
		// Only the first column gets water, so the biocrafter at x = 0 is waterlogged and the one
		// at x = 2 is dry.
		this.level.m_7731_(new BlockPos(0, 1, 0), Blocks.f_49990_.m_49966_(), 3);
		this.placeOnFloor(player, BTAItems.BIOCRAFTER.get(), 0, 0);
		this.placeOnFloor(player, BTAItems.BIOCRAFTER.get(), 2, 0);
		this.level.tick();
		// After one level tick, the idle animation state reports true only for the waterlogged
		// biocrafter.
		assertTrue(((AnimatableBlockEntity) this.level.m_7702_(new BlockPos(0, 1, 0))).idleAnimationState.m_216984_());
		assertFalse(((AnimatableBlockEntity) this.level.m_7702_(new BlockPos(2, 1, 0))).idleAnimationState.m_216984_());
	}
}
