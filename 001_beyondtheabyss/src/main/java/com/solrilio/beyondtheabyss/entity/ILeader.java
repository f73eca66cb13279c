/*
 * Links an entity to a leader of type T and reports whether it leads.
 */
package com.solrilio.beyondtheabyss.entity;

import net.minecraft.world.entity.Entity;

public interface ILeader<T extends Entity>
{ 
	void setLeader(T leader);
	
	T getLeader();
	
	boolean isLeader();
}
