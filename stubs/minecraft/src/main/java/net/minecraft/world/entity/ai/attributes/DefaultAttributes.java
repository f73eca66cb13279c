// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.attributes.DefaultAttributes: the attribute suppliers by entity type (Forge's attribute creation event fills it).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class DefaultAttributes
{
	private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

	@Nullable
	public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> pType)
	{
		return SUPPLIERS.get(pType);
	}

	public static void put(EntityType<? extends LivingEntity> pType, AttributeSupplier pSupplier)
	{
		SUPPLIERS.put(pType, pSupplier);
	}
}
