package com.solrilio.solomonlib.multipart;

import net.minecraft.world.entity.Entity;

/**
 * Builds the parts of a multipart entity; holds the entity the parts belong to.
 */
public class EntityPartBuilder<T extends Entity>
{
	private final T entity;
	
	public EntityPartBuilder(T pEntity)
	{
		this.entity = pEntity;
	}
}
