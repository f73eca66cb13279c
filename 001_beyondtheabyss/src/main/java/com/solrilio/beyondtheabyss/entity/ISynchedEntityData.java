/*
 * Declares one callback, onHandle, that receives an int index; implementers decide the response.
 */
package com.solrilio.beyondtheabyss.entity;

public interface ISynchedEntityData 
{
	void onHandle(int index);
}
