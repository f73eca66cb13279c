package com.solrilio.beyondtheabyss;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.javafmlmod.StandInLoader;

/**
 * Shared test setup: the mod loaded once per JVM through the stand-in loader, fresh levels and
 * players.
 */
public final class TestWorld
{
	/**
	 * Holds only static helpers and is never instantiated.
	 */
	private TestWorld()
	{
	}

	public static void load()
	{
		// Every factory below calls this first, so any of them can open a test. The class comment
		// says the mod loads once per JVM.
		StandInLoader.load(BeyondTheAbyss.class);
	}

	public static ServerLevel level()
	{
		load();
		return new ServerLevel();
	}

	// A fresh client level, made the one Minecraft shows (packets to all clients land there).
	public static Level clientLevel()
	{
		load();
		Level level = new Level(true);
		// Each call overwrites this field, so only the newest client level receives what is sent
		// to clients.
		Minecraft.m_91087_().f_91073_ = level;
		return level;
	}

	// A player standing at the position, added to the level.
	public static Player player(Level pLevel, double pX, double pY, double pZ)
	{
		// The damage list is dropped, for callers that don't check damage.
		return player(pLevel, pX, pY, pZ, new ArrayList<>());
	}

	// The same, listing the message id of each damage it takes in pHurtBy.
	public static Player player(Level pLevel, double pX, double pY, double pZ, List<String> pHurtBy)
	{
		Player player = new Player(pLevel)
		{
			@Override
			public boolean m_6469_(DamageSource pSource, float pAmount)
			{
				// The entry is added before calling super, so a source is listed even when super
				// returns false.
				pHurtBy.add(pSource.m_19385_());
				return super.m_6469_(pSource, pAmount);
			}
		};
		player.m_6034_(pX, pY, pZ);
		pLevel.m_7967_(player);
		return player;
	}

	// The player holds one of the block item in the main hand and uses it on the face of the clicked block, as the game does.
	public static InteractionResult place(Player pPlayer, Item pItem, BlockPos pClicked, Direction pFace)
	{
		ItemStack stack = new ItemStack(pItem);
		pPlayer.m_21008_(InteractionHand.MAIN_HAND, stack);
		BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pClicked), pFace, pClicked, false);
		// The cast throws ClassCastException for an item that isn't a BlockItem. The context
		// carries the same stack that was put in hand.
		return ((BlockItem) pItem).m_40576_(new BlockPlaceContext(pPlayer, InteractionHand.MAIN_HAND, stack, hit));
	}
}
