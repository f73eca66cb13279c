/*
 * Registers a network serializer for Vec3 entity data under the mod's namespace; the writer and
 * reader below carry each vector as three doubles.
 */
package com.solrilio.beyondtheabyss.misc;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.syncher.EntityDataSerializer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BTAEntityDataSerializers 
{
	public static final DeferredRegister<EntityDataSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.Keys.ENTITY_DATA_SERIALIZERS, "beyondtheabyss");
	/**
	 * Writer and reader are paired here, so a change to one must keep the other's field count and
	 * order.
	 */
	public static final RegistryObject<EntityDataSerializer<Vec3>> VEC3 = SERIALIZERS.register("vec3", () -> EntityDataSerializer.m_238095_(BTAEntityDataSerializers::writeVec3, BTAEntityDataSerializers::readVec3));
	
	public static ByteBuf writeVec3(FriendlyByteBuf buf, Vec3 vec3)
	{
		// Each vector takes 24 bytes, written in the order readVec3 consumes them.
		buf.writeDouble(vec3.f_82479_);
		buf.writeDouble(vec3.f_82480_);
		buf.writeDouble(vec3.f_82481_);
		return buf;
	}
	
	public static Vec3 readVec3(ByteBuf buf)
	{
		// Java evaluates arguments left to right, so reads follow write order.
		return new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble());
	}
}
