/*
 * Entry point that the loader constructs for the id given in @Mod. Class initialization first
 * fills two worldgen registers with codec entries. The constructor then attaches those registers,
 * and every other register of the mod, to the mod event bus, sets up the network, and adds
 * listeners that supply entity attributes, model layers and entity renderers. One more listener
 * waits for client setup and only then puts a living-render hook on the game-wide Forge bus.
 */
package com.solrilio.beyondtheabyss;

import com.mojang.serialization.Codec;
import com.solrilio.beyondtheabyss.block.BTABlocks;
import com.solrilio.beyondtheabyss.effect.BTAEffects;
import com.solrilio.beyondtheabyss.entity.BTAEntities;
import com.solrilio.beyondtheabyss.entity.model.DuneDevourerBodyModel;
import com.solrilio.beyondtheabyss.entity.model.DuneDevourerHeadModel;
import com.solrilio.beyondtheabyss.entity.model.DuneDevourerTailModel;
import com.solrilio.beyondtheabyss.entity.model.ForneusBodyModel;
import com.solrilio.beyondtheabyss.entity.model.ForneusHeadModel;
import com.solrilio.beyondtheabyss.entity.model.ForneusTailModel;
import com.solrilio.beyondtheabyss.entity.model.FulgastraModel;
import com.solrilio.beyondtheabyss.entity.model.GnasherLeaderModel;
import com.solrilio.beyondtheabyss.entity.model.SpineWormBodyModel;
import com.solrilio.beyondtheabyss.entity.model.SpineWormHeadModel;
import com.solrilio.beyondtheabyss.entity.model.SplittedFulgastraModel;
import com.solrilio.beyondtheabyss.entity.renderer.living.DuneDevourerBodyRenderer;
import com.solrilio.beyondtheabyss.entity.renderer.living.DuneDevourerHeadRenderer;
import com.solrilio.beyondtheabyss.entity.renderer.living.DuneDevourerTailRenderer;
import com.solrilio.beyondtheabyss.entity.renderer.living.ForneusBodyRenderer;
import com.solrilio.beyondtheabyss.entity.renderer.living.ForneusHeadRenderer;
import com.solrilio.beyondtheabyss.entity.renderer.living.ForneusTailRenderer;
import com.solrilio.beyondtheabyss.entity.renderer.living.FulgastraRenderer;
import com.solrilio.beyondtheabyss.entity.renderer.living.GnasherLeaderRenderer;
import com.solrilio.beyondtheabyss.entity.renderer.living.SpineWormBodyRenderer;
import com.solrilio.beyondtheabyss.entity.renderer.living.SpineWormHeadRenderer;
import com.solrilio.beyondtheabyss.entity.renderer.living.SplittedFulgastraRenderer;
import com.solrilio.beyondtheabyss.event.ClientEventHandlerForge;
import com.solrilio.beyondtheabyss.item.BTAItems;
import com.solrilio.beyondtheabyss.item.model.ClamOfGuidanceModel;
import com.solrilio.beyondtheabyss.misc.BTAEntityDataSerializers;
import com.solrilio.beyondtheabyss.network.BTANetwork;
import com.solrilio.beyondtheabyss.sound.BTASounds;
import com.solrilio.beyondtheabyss.world.worldgen.DeathValleyRuleSource;
import com.solrilio.beyondtheabyss.world.worldgen.Sine;
import com.solrilio.beyondtheabyss.world.worldgen.SquareRoot;
import com.solrilio.beyondtheabyss.world.worldgen.XPos;
import com.solrilio.beyondtheabyss.world.worldgen.ZPos;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.DensityFunction;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;

@Mod(BeyondTheAbyss.MODID)
public class BeyondTheAbyss 
{
	public static final String MODID = "beyondtheabyss";
	
	/**
	 * The registry is named by a path-only ResourceLocation, which takes the default minecraft
	 * namespace. The path must therefore match the game's own worldgen registry for these entries
	 * to land in it, while each entry is still named in MODID's namespace.
	 */
	public static final DeferredRegister<Codec<? extends DensityFunction>> DENSITY_FUNCTION_TYPES = DeferredRegister.create(ResourceKey.m_135788_(new ResourceLocation("worldgen/density_function_type")), MODID);
	public static final DeferredRegister<Codec<? extends SurfaceRules.RuleSource>> RULE_SOURCES = DeferredRegister.create(ResourceKey.m_135788_(new ResourceLocation("worldgen/material_rule")), MODID);
	
	/**
	 * Runs once when the class is initialized, before the constructor, so all five entries are
	 * already in the registers when they are handed to the bus.
	 */
	static
	{
		// The bound method reference reads Sine.CODEC as this line runs, so Sine is initialized
		// here and a null CODEC would throw at once. The supplied value is fetched only when the
		// register asks for it, and data files name this entry beyondtheabyss:sine.
		DENSITY_FUNCTION_TYPES.register("sine", Sine.CODEC::f_216232_);
		DENSITY_FUNCTION_TYPES.register("square_root", SquareRoot.CODEC::f_216232_);
		DENSITY_FUNCTION_TYPES.register("x_pos", XPos.CODEC::f_216232_);
		DENSITY_FUNCTION_TYPES.register("z_pos", ZPos.CODEC::f_216232_);
		// Same pattern for the surface rule register, giving beyondtheabyss:death_valley.
		RULE_SOURCES.register("death_valley", DeathValleyRuleSource.CODEC::f_216232_);
	}
	
	public BeyondTheAbyss()
	{
		// The block entity type suppliers in BTABlocks call get() on blocks, so they rely on the
		// block registry being filled before block entity types; the order of the attach calls
		// below does not set that.
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		BTABlocks.BLOCKS.register(bus);
		BTABlocks.BLOCK_ENTITY_TYPES.register(bus);
		BTAItems.ITEMS.register(bus);
		BTAEntities.ENTITY_TYPES.register(bus);
		BTAEffects.MOB_EFFECTS.register(bus);
		BTASounds.SOUND_EVENTS.register(bus);
		// Must be attached for the VEC3 serializer, which AbstractBTAMonster reads as soon as that
		// class is initialized.
		BTAEntityDataSerializers.SERIALIZERS.register(bus);
		DENSITY_FUNCTION_TYPES.register(bus);
		RULE_SOURCES.register(bus);
		BTANetwork.register();
		// The bus takes each listener's event type from its parameter: attribute creation here,
		// then layer definitions and renderers.
		bus.addListener(BTAEntities::registerAttributes);
		bus.addListener(BeyondTheAbyss::registerLayerDefinitions);
		bus.addListener(BeyondTheAbyss::registerRenderers);
		// The lambda's parameter is typed so the bus knows it listens for client setup. The render
		// hook it adds goes on MinecraftForge.EVENT_BUS, not the mod bus, and since client setup
		// fires only on a client, a dedicated server never adds it.
		bus.addListener((FMLClientSetupEvent pEvent) -> MinecraftForge.EVENT_BUS.addListener(ClientEventHandlerForge::onRenderLivingPre));
	}
	
	/**
	 * Pairs each model's LAYER_LOCATION with its createBodyLayer factory: eleven entity models and
	 * the clam item model. A location left out here has no layer definition to bake.
	 */
	private static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions pEvent)
	{
		pEvent.registerLayerDefinition(FulgastraModel.LAYER_LOCATION, FulgastraModel::createBodyLayer);
		pEvent.registerLayerDefinition(SplittedFulgastraModel.LAYER_LOCATION, SplittedFulgastraModel::createBodyLayer);
		pEvent.registerLayerDefinition(GnasherLeaderModel.LAYER_LOCATION, GnasherLeaderModel::createBodyLayer);
		pEvent.registerLayerDefinition(SpineWormHeadModel.LAYER_LOCATION, SpineWormHeadModel::createBodyLayer);
		pEvent.registerLayerDefinition(SpineWormBodyModel.LAYER_LOCATION, SpineWormBodyModel::createBodyLayer);
		pEvent.registerLayerDefinition(ForneusHeadModel.LAYER_LOCATION, ForneusHeadModel::createBodyLayer);
		pEvent.registerLayerDefinition(ForneusBodyModel.LAYER_LOCATION, ForneusBodyModel::createBodyLayer);
		pEvent.registerLayerDefinition(ForneusTailModel.LAYER_LOCATION, ForneusTailModel::createBodyLayer);
		pEvent.registerLayerDefinition(DuneDevourerHeadModel.LAYER_LOCATION, DuneDevourerHeadModel::createBodyLayer);
		pEvent.registerLayerDefinition(DuneDevourerBodyModel.LAYER_LOCATION, DuneDevourerBodyModel::createBodyLayer);
		pEvent.registerLayerDefinition(DuneDevourerTailModel.LAYER_LOCATION, DuneDevourerTailModel::createBodyLayer);
		pEvent.registerLayerDefinition(ClamOfGuidanceModel.LAYER_LOCATION, ClamOfGuidanceModel::createBodyLayer);
	}
	
	/**
	 * Binds a renderer factory to each of eleven entity types. Types from BTAEntities that are not
	 * listed get no renderer from this method, and the loader example prints none for them.
	 */
	private static void registerRenderers(EntityRenderersEvent.RegisterRenderers pEvent)
	{
		pEvent.registerEntityRenderer(BTAEntities.FULGASTRA.get(), FulgastraRenderer::new);
		pEvent.registerEntityRenderer(BTAEntities.SPLITTED_FULGASTRA.get(), SplittedFulgastraRenderer::new);
		pEvent.registerEntityRenderer(BTAEntities.GNASHER.get(), GnasherLeaderRenderer::new);
		pEvent.registerEntityRenderer(BTAEntities.SPINE_WORM_HEAD.get(), SpineWormHeadRenderer::new);
		pEvent.registerEntityRenderer(BTAEntities.SPINE_WORM_BODY.get(), SpineWormBodyRenderer::new);
		pEvent.registerEntityRenderer(BTAEntities.FORNEUS_HEAD.get(), ForneusHeadRenderer::new);
		pEvent.registerEntityRenderer(BTAEntities.FORNEUS_BODY.get(), ForneusBodyRenderer::new);
		pEvent.registerEntityRenderer(BTAEntities.FORNEUS_TAIL.get(), ForneusTailRenderer::new);
		pEvent.registerEntityRenderer(BTAEntities.DUNE_DEVOURER_HEAD.get(), DuneDevourerHeadRenderer::new);
		pEvent.registerEntityRenderer(BTAEntities.DUNE_DEVOURER_BODY.get(), DuneDevourerBodyRenderer::new);
		pEvent.registerEntityRenderer(BTAEntities.DUNE_DEVOURER_TAIL.get(), DuneDevourerTailRenderer::new);
	}
}
