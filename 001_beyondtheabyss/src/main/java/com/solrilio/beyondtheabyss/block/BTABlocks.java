/*
 * Declares the mod's blocks and block entity types as deferred entries, each built by its supplier
 * only when its register is filled after BeyondTheAbyss hands the register to the mod bus. Most
 * blocks are built by their own no-argument constructors. Rot soil, seagrass, coral and the bone
 * fittings get properties assembled here, the bone ones starting from boneProperties(). Each block
 * entity type is tied to the blocks that may hold it by calling get() on those block entries
 * inside its supplier, so blocks must be registered first.
 */
package com.solrilio.beyondtheabyss.block;

import com.solrilio.beyondtheabyss.block.deepabyss.BiocrafterBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.BoneFenceBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.BoneLeverBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.BonePilesBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.BoneTorchBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.BoneWallTorchBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.ChainTrapBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.FangSkullBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.FishBoneBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.GhoulBloomBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.JawBoneBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.LargeSkullBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.NoBonemealSeagrassBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.NoDeadCoralPlantBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.RibBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.RiftwellingAltarBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.RotSoilBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.SpineBoneBaseBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.SpineBoneMiddleBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.SpineBoneTipBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.ToothvineBlock;
import com.solrilio.beyondtheabyss.block.deepabyss.ToothvinePlantBlock;
import com.solrilio.beyondtheabyss.blockentity.AnimatableBlockEntity;
import com.solrilio.beyondtheabyss.blockentity.NoRotationLimitBlockEntity;
import com.solrilio.beyondtheabyss.blockentity.deepabyss.ChainTrapBlockEntity;
import com.solrilio.beyondtheabyss.blockentity.deepabyss.RiftwellingAltarBlockEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BTABlocks 
{
	/**
	 * Both registers use the namespace as a literal that must stay equal to BeyondTheAbyss.MODID.
	 */
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "beyondtheabyss");
	public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "beyondtheabyss");
	
	/**
	 * Rot soil takes its properties from this line rather than from its own constructor, so
	 * changes to them belong here.
	 */
	public static final RegistryObject<RotSoilBlock> ROT_SOIL = BLOCKS.register("rot_soil", () -> new RotSoilBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283808_).m_60978_(0.6F)));
	public static final RegistryObject<ToothvineBlock> TOOTHVINE = BLOCKS.register("toothvine", ToothvineBlock::new);
	public static final RegistryObject<ToothvinePlantBlock> TOOTHVINE_PLANT = BLOCKS.register("toothvine_plant", ToothvinePlantBlock::new);
	public static final RegistryObject<GhoulBloomBlock> GHOUL_BLOOM = BLOCKS.register("ghoul_bloom", GhoulBloomBlock::new);
	/**
	 * One class backs two names. This one is passed false and chains m_60910_(), while
	 * abyssal_seagrass_block is passed true and leaves m_60910_() out.
	 */
	public static final RegistryObject<NoBonemealSeagrassBlock> ABYSSAL_SEAGRASS = BLOCKS.register("abyssal_seagrass", () -> new NoBonemealSeagrassBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60918_(SoundType.f_56758_), false));
	public static final RegistryObject<NoBonemealSeagrassBlock> ABYSSAL_SEAGRASS_BLOCK = BLOCKS.register("abyssal_seagrass_block", () -> new NoBonemealSeagrassBlock(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56758_), true));
	/**
	 * Coral repeats the seagrass chain of calls, including m_60910_().
	 */
	public static final RegistryObject<NoDeadCoralPlantBlock> ABYSSAL_CORAL = BLOCKS.register("abyssal_coral", () -> new NoDeadCoralPlantBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60918_(SoundType.f_56758_)));
	
	/**
	 * Bone pieces built by their constructors alone. Of these, only the large skull, fang skull
	 * and bone piles appear in NO_ROTATION_LIMIT_BLOCK_ENTITY below.
	 */
	public static final RegistryObject<FishBoneBlock> FISH_BONE = BLOCKS.register("fish_bone", FishBoneBlock::new);
	public static final RegistryObject<RibBlock> RIB = BLOCKS.register("rib", RibBlock::new);
	public static final RegistryObject<JawBoneBlock> JAW_BONE = BLOCKS.register("jaw_bone", JawBoneBlock::new);
	public static final RegistryObject<LargeSkullBlock> LARGE_SKULL = BLOCKS.register("large_skull", LargeSkullBlock::new);
	public static final RegistryObject<FangSkullBlock> FANG_SKULL = BLOCKS.register("fang_skull", FangSkullBlock::new);
	public static final RegistryObject<BonePilesBlock> BONE_PILES = BLOCKS.register("bone_piles", BonePilesBlock::new);
	public static final RegistryObject<SpineBoneBaseBlock> SPINE_BONE_BASE = BLOCKS.register("spine_bone_base", SpineBoneBaseBlock::new);
	public static final RegistryObject<SpineBoneMiddleBlock> SPINE_BONE_MIDDLE = BLOCKS.register("spine_bone_middle", SpineBoneMiddleBlock::new);
	public static final RegistryObject<SpineBoneTipBlock> SPINE_BONE_TIP = BLOCKS.register("spine_bone_tip", SpineBoneTipBlock::new);
	/**
	 * The fence, lever and both torches start from boneProperties() and then chain their own
	 * calls. The fence and lever differ in the number passed to m_60978_ and in the lever's
	 * m_60910_().
	 */
	public static final RegistryObject<BoneFenceBlock> BONE_FENCE = BLOCKS.register("bone_fence", () -> new BoneFenceBlock(boneProperties().m_60978_(2.0F)));
	public static final RegistryObject<BoneLeverBlock> BONE_LEVER = BLOCKS.register("bone_lever", () -> new BoneLeverBlock(boneProperties().m_60910_().m_60978_(0.5F)));
	/**
	 * The lambda returns 14 for every state, so the value does not change with the torch's state.
	 * The wall torch below repeats the same chain, and the two must be kept in step.
	 */
	public static final RegistryObject<BoneTorchBlock> BONE_TORCH = BLOCKS.register("bone_torch", () -> new BoneTorchBlock(boneProperties().m_60910_().m_60953_(pState -> 14)));
	public static final RegistryObject<BoneWallTorchBlock> BONE_WALL_TORCH = BLOCKS.register("bone_wall_torch", () -> new BoneWallTorchBlock(boneProperties().m_60910_().m_60953_(pState -> 14)));
	
	/**
	 * The three blocks below create their own block entities, and each is listed in one of the
	 * types further down.
	 */
	public static final RegistryObject<RiftwellingAltarBlock> RIFTWELLING_ALTAR = BLOCKS.register("riftwelling_altar", RiftwellingAltarBlock::new);
	public static final RegistryObject<ChainTrapBlock> CHAIN_TRAP = BLOCKS.register("chain_trap", ChainTrapBlock::new);
	public static final RegistryObject<BiocrafterBlock> BIOCRAFTER = BLOCKS.register("biocrafter", BiocrafterBlock::new);
	
	/**
	 * Each builder lists the blocks allowed to hold its type, fetched with get(), so this type can
	 * be built only after BIOCRAFTER is registered. BiocrafterBlock both creates
	 * AnimatableBlockEntity and passes this type along with its ticker.
	 */
	public static final RegistryObject<BlockEntityType<AnimatableBlockEntity>> ANIMATABLE_BLOCK_ENTITY = BLOCK_ENTITY_TYPES.register("animatable", () -> BlockEntityType.Builder.m_155273_(AnimatableBlockEntity::new, BIOCRAFTER.get()).m_58966_(null));
	/**
	 * Six blocks share this type. A new block whose class creates a NoRotationLimitBlockEntity
	 * must be added to this list, or it is not among the type's valid blocks.
	 */
	public static final RegistryObject<BlockEntityType<NoRotationLimitBlockEntity>> NO_ROTATION_LIMIT_BLOCK_ENTITY = BLOCK_ENTITY_TYPES.register("no_rotation_limit", () -> BlockEntityType.Builder.m_155273_(NoRotationLimitBlockEntity::new, LARGE_SKULL.get(), FANG_SKULL.get(), BONE_PILES.get(), BONE_LEVER.get(), BONE_TORCH.get(), BONE_WALL_TORCH.get()).m_58966_(null));
	/**
	 * ChainTrapBlock compares the requested type with exactly this one before handing out its
	 * ticker.
	 */
	public static final RegistryObject<BlockEntityType<ChainTrapBlockEntity>> CHAIN_TRAP_BLOCK_ENTITY = BLOCK_ENTITY_TYPES.register("chain_trap", () -> BlockEntityType.Builder.m_155273_(ChainTrapBlockEntity::new, CHAIN_TRAP.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<RiftwellingAltarBlockEntity>> RIFTWELLING_ALTAR_BLOCK_ENTITY = BLOCK_ENTITY_TYPES.register("riftwelling_altar", () -> BlockEntityType.Builder.m_155273_(RiftwellingAltarBlockEntity::new, RIFTWELLING_ALTAR.get()).m_58966_(null));
	
	/**
	 * Called once per bone fitting, and each supplier chains more calls onto what it returns.
	 */
	private static BlockBehaviour.Properties boneProperties()
	{
		return BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283761_).m_60918_(SoundType.f_56724_);
	}
}
