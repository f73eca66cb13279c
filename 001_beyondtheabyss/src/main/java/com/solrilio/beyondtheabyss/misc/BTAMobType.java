package com.solrilio.beyondtheabyss.misc;

/**
 * The mod's own kind of a monster.
 */
public enum BTAMobType
{
	/**
	 * The enum's only value.
	 */
	HOSTILE;
}
