/*
 * Registers the mod's items on one deferred item register in the mod's namespace: standalone items
 * built by their own constructors, a food item, plain block items, and block items drawn through a
 * block entity. The holders here resolve only once ITEMS itself is registered on the mod event
 * bus. The two helpers name each item after its block's registry path, so item and block ids
 * match. They look the block up only inside the item's supplier, which relies on the block
 * register having filled its holders first.
 */
package com.solrilio.beyondtheabyss.item;

import com.solrilio.beyondtheabyss.block.BTABlocks;
import com.solrilio.beyondtheabyss.blockentity.AnimatableBlockEntity;
import com.solrilio.beyondtheabyss.blockentity.NoRotationLimitBlockEntity;
import com.solrilio.beyondtheabyss.blockentity.deepabyss.ChainTrapBlockEntity;
import com.solrilio.beyondtheabyss.blockentity.deepabyss.RiftwellingAltarBlockEntity;
import com.solrilio.beyondtheabyss.item.deepabyss.ClamOfGuidanceItem;
import com.solrilio.beyondtheabyss.item.deepabyss.SubmarineItem;

import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BTAItems 
{
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "beyondtheabyss");
	
	/**
	 * A Forge-created rarity constant whose item names show in aqua. It is built when this class
	 * loads, before any item that could use it is constructed.
	 */
	public static final Rarity RARITY_DEEP_ABYSS = Rarity.create("DEEP_ABYSS", ChatFormatting.AQUA);
	
	public static final RegistryObject<FlyingFishItem> FLYING_FISH = ITEMS.register("flying_fish", FlyingFishItem::new);
	public static final RegistryObject<ClamOfGuidanceItem> CLAM_OF_GUIDANCE = ITEMS.register("clam_of_guidance", ClamOfGuidanceItem::new);
	public static final RegistryObject<SubmarineItem> SUBMARINE = ITEMS.register("submarine", SubmarineItem::new);
	/**
	 * Nutrition 2 with a saturation modifier of 0.3. Vanilla food adds saturation as nutrition ×
	 * modifier × 2, so eating one gives 2 × 0.3 × 2 = 1.2 saturation.
	 */
	public static final RegistryObject<BasicBTAFoodItem> GHOUL_BLOOM_SEED_POD = ITEMS.register("ghoul_bloom_seed_pod", () -> new BasicBTAFoodItem(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3F).m_38767_()));
	
	/**
	 * Ordinary block items with default properties, for blocks whose item is the regular block
	 * model.
	 */
	public static final RegistryObject<BlockItem> ROT_SOIL = block(BTABlocks.ROT_SOIL);
	public static final RegistryObject<BlockItem> TOOTHVINE = block(BTABlocks.TOOTHVINE);
	public static final RegistryObject<BlockItem> GHOUL_BLOOM = block(BTABlocks.GHOUL_BLOOM);
	public static final RegistryObject<BlockItem> ABYSSAL_SEAGRASS = block(BTABlocks.ABYSSAL_SEAGRASS);
	public static final RegistryObject<BlockItem> ABYSSAL_SEAGRASS_BLOCK = block(BTABlocks.ABYSSAL_SEAGRASS_BLOCK);
	public static final RegistryObject<BlockItem> ABYSSAL_CORAL = block(BTABlocks.ABYSSAL_CORAL);
	public static final RegistryObject<BlockItem> FISH_BONE = block(BTABlocks.FISH_BONE);
	public static final RegistryObject<BlockItem> RIB = block(BTABlocks.RIB);
	public static final RegistryObject<BlockItem> JAW_BONE = block(BTABlocks.JAW_BONE);
	public static final RegistryObject<BlockItem> SPINE_BONE_BASE = block(BTABlocks.SPINE_BONE_BASE);
	public static final RegistryObject<BlockItem> SPINE_BONE_MIDDLE = block(BTABlocks.SPINE_BONE_MIDDLE);
	public static final RegistryObject<BlockItem> SPINE_BONE_TIP = block(BTABlocks.SPINE_BONE_TIP);
	public static final RegistryObject<BlockItem> BONE_FENCE = block(BTABlocks.BONE_FENCE);
	
	// Blocks drawn by their block entity get an item drawn the same way.
	public static final RegistryObject<CustomRendererBlockItem> LARGE_SKULL = customRenderer(BTABlocks.LARGE_SKULL, NoRotationLimitBlockEntity::new);
	public static final RegistryObject<CustomRendererBlockItem> FANG_SKULL = customRenderer(BTABlocks.FANG_SKULL, NoRotationLimitBlockEntity::new);
	public static final RegistryObject<CustomRendererBlockItem> BONE_PILES = customRenderer(BTABlocks.BONE_PILES, NoRotationLimitBlockEntity::new);
	public static final RegistryObject<CustomRendererBlockItem> BONE_LEVER = customRenderer(BTABlocks.BONE_LEVER, NoRotationLimitBlockEntity::new);
	public static final RegistryObject<CustomRendererBlockItem> BONE_TORCH = customRenderer(BTABlocks.BONE_TORCH, NoRotationLimitBlockEntity::new);
	public static final RegistryObject<CustomRendererBlockItem> BONE_WALL_TORCH = customRenderer(BTABlocks.BONE_WALL_TORCH, NoRotationLimitBlockEntity::new);
	public static final RegistryObject<CustomRendererBlockItem> RIFTWELLING_ALTAR = customRenderer(BTABlocks.RIFTWELLING_ALTAR, RiftwellingAltarBlockEntity::new);
	public static final RegistryObject<CustomRendererBlockItem> CHAIN_TRAP = customRenderer(BTABlocks.CHAIN_TRAP, ChainTrapBlockEntity::new);
	public static final RegistryObject<CustomRendererBlockItem> BIOCRAFTER = customRenderer(BTABlocks.BIOCRAFTER, AnimatableBlockEntity::new);
	
	/**
	 * pBlock.getId() can be read before registration but pBlock.get() cannot. That is why the
	 * block is only fetched inside the supplier that the register runs later.
	 */
	private static RegistryObject<BlockItem> block(RegistryObject<? extends Block> pBlock)
	{
		return ITEMS.register(pBlock.getId().m_135815_(), () -> new BlockItem(pBlock.get(), new Item.Properties()));
	}
	
	/**
	 * Each CustomRendererBlockItem gets a supplier rather than a block entity, so the block is not
	 * read at class load. The entity factory decides which block entity class, and so which block
	 * entity renderer, draws the item.
	 */
	private static RegistryObject<CustomRendererBlockItem> customRenderer(RegistryObject<? extends Block> pBlock, BiFunction<BlockPos, BlockState, BlockEntity> pBlockEntity)
	{
		// Every call builds a new block entity at the origin with the block's default state,
		// without placing it in any level.
		Supplier<BlockEntity> blockEntity = () -> pBlockEntity.apply(BlockPos.f_121853_, pBlock.get().m_49966_());
		return ITEMS.register(pBlock.getId().m_135815_(), () -> new CustomRendererBlockItem(pBlock.get(), new Item.Properties(), blockEntity));
	}
}
