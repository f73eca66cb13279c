package com.solrilio.beyondtheabyss.event;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraftforge.client.event.RenderLivingEvent;

public class ClientEventHandlerForge
{
	// Ids of the passengers a RiderLayer draws on their mount; each is taken out while that layer draws it.
	public static final List<UUID> RENDERER_LIST = new ArrayList<>();

	// On Forge's bus, client only: a passenger in the list is drawn by its mount's RiderLayer, not normally.
	public static void onRenderLivingPre(RenderLivingEvent.Pre<?, ?> pEvent)
	{
		// Both checks must hold. An id still listed after its entity stops riding no longer
		// cancels the normal draw.
		if(RENDERER_LIST.contains(pEvent.getEntity().m_20148_()) && pEvent.getEntity().m_20202_() != null)
		{
			pEvent.setCanceled(true);
		}
	}
}
