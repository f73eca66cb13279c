/*
 * Registers every entity type of the mod through one helper, which builds each type from its
 * factory, category and size only when the register is filled. Sixteen types are monsters and five
 * are miscellaneous. registerAttributes, which BeyondTheAbyss listens for, gives attributes to
 * exactly the sixteen monsters, and renderers are bound elsewhere to eleven of them.
 */
package com.solrilio.beyondtheabyss.entity;

import com.solrilio.beyondtheabyss.entity.deepabyss.ChainTrapMawEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.ForneusBodyEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.ForneusHeadEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.ForneusTailEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.FulgastraEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.GhidruthEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.GnasherEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.MutavoreEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.NecroshellEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.SiamserpentBoneEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.SiamserpentHeadEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.SpineWormBodyEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.SpineWormHeadEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.SplittedFulgastraEntity;
import com.solrilio.beyondtheabyss.entity.deepabyss.SubmarineEntity;
import com.solrilio.beyondtheabyss.entity.endlessdesert.DuneDevourerBodyEntity;
import com.solrilio.beyondtheabyss.entity.endlessdesert.DuneDevourerHeadEntity;
import com.solrilio.beyondtheabyss.entity.endlessdesert.DuneDevourerTailEntity;
import com.solrilio.beyondtheabyss.entity.projectile.EnergyBallEntity;
import com.solrilio.beyondtheabyss.entity.projectile.PutridBubbleEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BTAEntities
{
	/**
	 * Namespace literal, kept equal to BeyondTheAbyss.MODID.
	 */
	public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "beyondtheabyss");
	
	/**
	 * Each line passes width and then height to the helper, so the fulgastra is 1.5 by 1.5 and its
	 * split form is 0.6 by 0.6.
	 */
	public static final RegistryObject<EntityType<FulgastraEntity>> FULGASTRA = register("fulgastra", FulgastraEntity::new, MobCategory.MONSTER, 1.5F, 1.5F);
	public static final RegistryObject<EntityType<SplittedFulgastraEntity>> SPLITTED_FULGASTRA = register("splitted_fulgastra", SplittedFulgastraEntity::new, MobCategory.MONSTER, 0.6F, 0.6F);
	/**
	 * The gnasher is wider than it is tall: 0.9 against 0.7.
	 */
	public static final RegistryObject<EntityType<GnasherEntity>> GNASHER = register("gnasher", GnasherEntity::new, MobCategory.MONSTER, 0.9F, 0.7F);
	public static final RegistryObject<EntityType<MutavoreEntity>> MUTAVORE = register("mutavore", MutavoreEntity::new, MobCategory.MONSTER, 1.4F, 1.0F);
	public static final RegistryObject<EntityType<NecroshellEntity>> NECROSHELL = register("necroshell", NecroshellEntity::new, MobCategory.MONSTER, 1.2F, 1.0F);
	/**
	 * The ghidruth is the largest type, 3.0 wide and 3.5 tall.
	 */
	public static final RegistryObject<EntityType<GhidruthEntity>> GHIDRUTH = register("ghidruth", GhidruthEntity::new, MobCategory.MONSTER, 3.0F, 3.5F);
	/**
	 * The siamserpent head and bone are registered as separate types, and BeyondTheAbyss binds a
	 * renderer to neither of them.
	 */
	public static final RegistryObject<EntityType<SiamserpentHeadEntity>> SIAMSERPENT_HEAD = register("siamserpent_head", SiamserpentHeadEntity::new, MobCategory.MONSTER, 1.5F, 1.5F);
	public static final RegistryObject<EntityType<SiamserpentBoneEntity>> SIAMSERPENT_BONE = register("siamserpent_bone", SiamserpentBoneEntity::new, MobCategory.MONSTER, 1.2F, 1.2F);
	public static final RegistryObject<EntityType<SpineWormHeadEntity>> SPINE_WORM_HEAD = register("spine_worm_head", SpineWormHeadEntity::new, MobCategory.MONSTER, 1.0F, 1.0F);
	public static final RegistryObject<EntityType<SpineWormBodyEntity>> SPINE_WORM_BODY = register("spine_worm_body", SpineWormBodyEntity::new, MobCategory.MONSTER, 0.9F, 0.9F);
	/**
	 * Segmented creatures register head, body and tail as separate types, all 2.0 by 2.0, and each
	 * gets its own attributes below.
	 */
	public static final RegistryObject<EntityType<ForneusHeadEntity>> FORNEUS_HEAD = register("forneus_head", ForneusHeadEntity::new, MobCategory.MONSTER, 2.0F, 2.0F);
	public static final RegistryObject<EntityType<ForneusBodyEntity>> FORNEUS_BODY = register("forneus_body", ForneusBodyEntity::new, MobCategory.MONSTER, 2.0F, 2.0F);
	public static final RegistryObject<EntityType<ForneusTailEntity>> FORNEUS_TAIL = register("forneus_tail", ForneusTailEntity::new, MobCategory.MONSTER, 2.0F, 2.0F);
	public static final RegistryObject<EntityType<DuneDevourerHeadEntity>> DUNE_DEVOURER_HEAD = register("dune_devourer_head", DuneDevourerHeadEntity::new, MobCategory.MONSTER, 2.0F, 2.0F);
	public static final RegistryObject<EntityType<DuneDevourerBodyEntity>> DUNE_DEVOURER_BODY = register("dune_devourer_body", DuneDevourerBodyEntity::new, MobCategory.MONSTER, 2.0F, 2.0F);
	public static final RegistryObject<EntityType<DuneDevourerTailEntity>> DUNE_DEVOURER_TAIL = register("dune_devourer_tail", DuneDevourerTailEntity::new, MobCategory.MONSTER, 2.0F, 2.0F);
	/**
	 * The five MISC types from here down get no attributes from registerAttributes.
	 */
	public static final RegistryObject<EntityType<ChainTrapMawEntity>> CHAIN_TRAP_MAW = register("chain_trap_maw", ChainTrapMawEntity::new, MobCategory.MISC, 0.5F, 0.5F);
	/**
	 * The submarine is the only MISC type larger than a block, at 2.0 wide and 1.5 tall.
	 */
	public static final RegistryObject<EntityType<SubmarineEntity>> SUBMARINE = register("submarine", SubmarineEntity::new, MobCategory.MISC, 2.0F, 1.5F);
	/**
	 * FallingStoneEntity lives in this package, so it needs no import.
	 */
	public static final RegistryObject<EntityType<FallingStoneEntity>> FALLING_STONE = register("falling_stone", FallingStoneEntity::new, MobCategory.MISC, 0.98F, 0.98F);
	public static final RegistryObject<EntityType<PutridBubbleEntity>> PUTRID_BUBBLE = register("putrid_bubble", PutridBubbleEntity::new, MobCategory.MISC, 0.5F, 0.5F);
	public static final RegistryObject<EntityType<EnergyBallEntity>> ENERGY_BALL = register("energy_ball", EnergyBallEntity::new, MobCategory.MISC, 0.5F, 0.5F);
	
	/**
	 * The supplier captures all five arguments, so no type is built until the register runs it.
	 * pName is used both as the entry's name and in the builder's final call.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String pName, EntityType.EntityFactory<T> pFactory, MobCategory pCategory, float pWidth, float pHeight)
	{
		// m_20699_ receives pWidth and pHeight in that order, so swapping the two at a call site
		// swaps the entity's size.
		return ENTITY_TYPES.register(pName, () -> EntityType.Builder.m_20704_(pFactory, pCategory).m_20699_(pWidth, pHeight).m_20712_(pName));
	}
	
	// The attributes of every living entity above; the start hands this the creation event.
	public static void registerAttributes(EntityAttributeCreationEvent pEvent)
	{
		// Each get() needs the type to be registered already, so this relies on the creation event
		// firing after entity types are filled. Each entity class supplies its own attribute
		// builder, which is finished here.
		pEvent.put(FULGASTRA.get(), FulgastraEntity.createAttributes().m_22265_());
		pEvent.put(SPLITTED_FULGASTRA.get(), SplittedFulgastraEntity.createAttributes().m_22265_());
		pEvent.put(GNASHER.get(), GnasherEntity.createAttributes().m_22265_());
		pEvent.put(MUTAVORE.get(), MutavoreEntity.createAttributes().m_22265_());
		pEvent.put(NECROSHELL.get(), NecroshellEntity.createAttributes().m_22265_());
		pEvent.put(GHIDRUTH.get(), GhidruthEntity.createAttributes().m_22265_());
		pEvent.put(SIAMSERPENT_HEAD.get(), SiamserpentHeadEntity.createAttributes().m_22265_());
		pEvent.put(SIAMSERPENT_BONE.get(), SiamserpentBoneEntity.createAttributes().m_22265_());
		pEvent.put(SPINE_WORM_HEAD.get(), SpineWormHeadEntity.createAttributes().m_22265_());
		pEvent.put(SPINE_WORM_BODY.get(), SpineWormBodyEntity.createAttributes().m_22265_());
		pEvent.put(FORNEUS_HEAD.get(), ForneusHeadEntity.createAttributes().m_22265_());
		pEvent.put(FORNEUS_BODY.get(), ForneusBodyEntity.createAttributes().m_22265_());
		pEvent.put(FORNEUS_TAIL.get(), ForneusTailEntity.createAttributes().m_22265_());
		pEvent.put(DUNE_DEVOURER_HEAD.get(), DuneDevourerHeadEntity.createAttributes().m_22265_());
		pEvent.put(DUNE_DEVOURER_BODY.get(), DuneDevourerBodyEntity.createAttributes().m_22265_());
		// A living type added to the register above also needs its own put here.
		pEvent.put(DUNE_DEVOURER_TAIL.get(), DuneDevourerTailEntity.createAttributes().m_22265_());
	}
}
