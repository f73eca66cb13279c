package com.solrilio.beyondtheabyss.event;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ClientEventHandlerForge
{
	// Ids of the passengers a RiderLayer draws on their mount; each is taken out while that layer draws it.
	public static final List<UUID> RENDERER_LIST = new ArrayList<>();
}
