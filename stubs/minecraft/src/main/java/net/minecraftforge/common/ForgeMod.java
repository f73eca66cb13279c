// Stand-in for Forge 1.20.1's net.minecraftforge.common.ForgeMod: Forge's own registered objects.
package net.minecraftforge.common;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod
{
	private static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.Keys.ATTRIBUTES, "forge");
	public static final RegistryObject<Attribute> SWIM_SPEED = ATTRIBUTES.register("swim_speed", () -> new Attribute("forge.swimSpeed", 1.0D));

	// Stand-in: Forge's registrations join the loading mod's bus.
	public static void register(IEventBus modEventBus)
	{
		ATTRIBUTES.register(modEventBus);
	}
}
