package com.solrilio.solomonlib.multipart;

import net.minecraft.world.entity.Entity;

/**
 * Builds the parts of a multipart entity, made for the entity the parts belong to.
 */
public class EntityPartBuilder<T extends Entity>
{
	public EntityPartBuilder(T pEntity)
	{
	}
}
