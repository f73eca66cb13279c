package com.solrilio.beyondtheabyss.misc;

/**
 * Where a mob lives; picks its controls, navigation and travel physics.
 */
public enum MobClassification
{
	WATER,
	AIR,
	LAND;
}
