/*
 * Hooks for an entity that triggers and closes dialogue by index and tracks current and previous
 * chat indices.
 */
package com.solrilio.beyondtheabyss.entity;

public interface IDialogue 
{
	void trigger(int index);
	
	void onClose(int index);
	
	void setChatIndex(int chatIndex);

	int getChatIndex();
	
	void setPrevChatIndex(int chatIndex);

	int getPrevChatIndex();
}
