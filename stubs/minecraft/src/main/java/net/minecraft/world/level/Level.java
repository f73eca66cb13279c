// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.Level: keeps block states, block entities and entities, and ticks them.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Level implements LevelAccessor
{
	public final boolean f_46443_;
	private final Map<BlockPos, BlockState> blockStates = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	// Stand-in records of what would be drawn or heard.
	public final List<Level.Particle> particles = new ArrayList<>();
	public final List<Level.Sound> sounds = new ArrayList<>();

	public Level(boolean isClientSide)
	{
		this.f_46443_ = isClientSide;
	}

	@Override
	public BlockState m_8055_(BlockPos pos)
	{
		// Every unset position reads as plain air here, with no height limit; the game gives void
		// air outside the build height.
		return this.blockStates.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	@Override
	public FluidState m_6425_(BlockPos pos)
	{
		return this.m_8055_(pos).m_60819_();
	}

	@Nullable
	@Override
	public BlockEntity m_7702_(BlockPos pos)
	{
		return this.blockEntities.get(pos);
	}

	// Stores the state, swaps the block entity when the block changes, and lets the six neighbours update their shape (unless flag 16).
	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags)
	{
		// Unlike the game, this skips the old block's remove hook, the new one's place hook, flag
		// 1 neighbour notices and client syncing.
		BlockState old = this.m_8055_(pos);
		if (old == state)
		{
			return false;
		}
		if (state.m_60795_())
		{
			this.blockStates.remove(pos);
		}
		else
		{
			this.blockStates.put(pos, state);
		}
		BlockEntity blockEntity = this.blockEntities.get(pos);
		if (old.m_60734_() != state.m_60734_())
		{
			if (blockEntity != null)
			{
				blockEntity.m_7651_();
				this.blockEntities.remove(pos);
			}
			if (state.m_60734_() instanceof EntityBlock entityBlock)
			{
				BlockEntity created = entityBlock.m_142194_(pos, state);
				if (created != null)
				{
					created.m_142339_(this);
					this.blockEntities.put(pos, created);
				}
			}
		}
		if ((flags & 16) == 0)
		{
			for (Direction direction : Direction.values())
			{
				BlockPos neighborPos = pos.m_121945_(direction);
				BlockState neighbor = this.m_8055_(neighborPos);
				BlockState updated = neighbor.m_60728_(direction.m_122424_(), state, this, neighborPos, pos);
				if (updated != neighbor)
				{
					// A neighbour updated to air is simply cleared here, where the game breaks it
					// with destroyBlock, dropping items unless flag 32 is set.
					this.m_7731_(neighborPos, updated, flags & ~1);
				}
			}
		}
		return true;
	}

	@Override
	public boolean m_7967_(Entity entity)
	{
		// Always added with true returned, even if removed or already held, where the game's
		// server level turns such an entity away.
		this.entities.add(entity);
		return true;
	}

	// Stand-in view of every entity the level holds.
	public List<Entity> getAllEntities()
	{
		return Collections.unmodifiableList(this.entities);
	}

	@Override
	public List<Entity> m_6249_(@Nullable Entity except, AABB area, Predicate<? super Entity> predicate)
	{
		List<Entity> found = new ArrayList<>();
		for (Entity entity : this.entities)
		{
			if (entity != except && !entity.m_213877_() && entity.m_20191_().m_82381_(area) && predicate.test(entity))
			{
				found.add(entity);
			}
		}
		return found;
	}

	@Override
	public List<? extends Player> m_6907_()
	{
		List<Player> players = new ArrayList<>();
		for (Entity entity : this.entities)
		{
			if (entity instanceof Player player && !player.m_213877_())
			{
				players.add(player);
			}
		}
		return players;
	}

	// No other living entity overlaps the entity's box.
	@Override
	public boolean m_45784_(Entity entity)
	{
		// The game instead counts any overlapping entity that blocks building, boats included, and
		// skips those riding the same vehicle.
		return this.m_6249_(entity, entity.m_20191_(), other -> other instanceof LivingEntity).isEmpty();
	}

	@Override
	public RegistryAccess m_9598_()
	{
		return RegistryAccess.ALL;
	}

	@Override
	public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
	{
		// Recorded on either side, where the game's server level does nothing with this call.
		this.particles.add(new Level.Particle(particle, x, y, z, xSpeed, ySpeed, zSpeed));
	}

	public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch)
	{
		// Player and source are dropped and the sound always recorded, while the game's server
		// leaves that player out when sending it.
		this.sounds.add(new Level.Sound(sound, x, y, z, volume, pitch));
	}

	// One process holds both sides here, so the event is handled by the entity itself, as a client would.
	public void m_7605_(Entity entity, byte event)
	{
		entity.m_7822_(event);
	}

	// Stand-in tick: each live entity once, removed ones dropped, then every block entity's ticker.
	public void tick()
	{
		for (Entity entity : new ArrayList<>(this.entities))
		{
			if (!entity.m_213877_())
			{
				entity.m_8119_();
			}
		}
		this.entities.removeIf(Entity::m_213877_);
		for (BlockEntity blockEntity : new ArrayList<>(this.blockEntities.values()))
		{
			BlockState state = this.m_8055_(blockEntity.m_58899_());
			if (!blockEntity.m_58901_() && state.m_60734_() instanceof EntityBlock entityBlock)
			{
				tickBlockEntity(entityBlock, state, blockEntity);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private <T extends BlockEntity> void tickBlockEntity(EntityBlock block, BlockState state, T blockEntity)
	{
		BlockEntityTicker<T> ticker = block.m_142354_(this, state, (BlockEntityType<T>) blockEntity.m_58903_());
		if (ticker != null)
		{
			ticker.m_155252_(this, blockEntity.m_58899_(), state, blockEntity);
		}
	}

	// Stand-in helper for entity movement: the movement clipped by block collision boxes, Y first, then X, then Z.
	public Vec3 collide(AABB box, Vec3 movement)
	{
		List<AABB> obstacles = new ArrayList<>();
		this.forEachCollisionBox(box.m_82369_(movement), (pos, obstacle) -> obstacles.add(obstacle));
		double dy = movement.f_82480_;
		for (AABB obstacle : obstacles)
		{
			if (overlaps(box.f_82288_, box.f_82291_, obstacle.f_82288_, obstacle.f_82291_) && overlaps(box.f_82290_, box.f_82293_, obstacle.f_82290_, obstacle.f_82293_))
			{
				dy = clip(dy, box.f_82289_, box.f_82292_, obstacle.f_82289_, obstacle.f_82292_);
			}
		}
		box = box.m_82386_(0.0D, dy, 0.0D);
		double dx = movement.f_82479_;
		for (AABB obstacle : obstacles)
		{
			if (overlaps(box.f_82289_, box.f_82292_, obstacle.f_82289_, obstacle.f_82292_) && overlaps(box.f_82290_, box.f_82293_, obstacle.f_82290_, obstacle.f_82293_))
			{
				dx = clip(dx, box.f_82288_, box.f_82291_, obstacle.f_82288_, obstacle.f_82291_);
			}
		}
		box = box.m_82386_(dx, 0.0D, 0.0D);
		double dz = movement.f_82481_;
		for (AABB obstacle : obstacles)
		{
			if (overlaps(box.f_82288_, box.f_82291_, obstacle.f_82288_, obstacle.f_82291_) && overlaps(box.f_82289_, box.f_82292_, obstacle.f_82289_, obstacle.f_82292_))
			{
				dz = clip(dz, box.f_82290_, box.f_82293_, obstacle.f_82290_, obstacle.f_82293_);
			}
		}
		return new Vec3(dx, dy, dz);
	}

	private static boolean overlaps(double min, double max, double otherMin, double otherMax)
	{
		return min < otherMax - 1.0E-7D && max > otherMin + 1.0E-7D;
	}

	private static double clip(double delta, double min, double max, double obstacleMin, double obstacleMax)
	{
		if (delta > 0.0D && max <= obstacleMin + 1.0E-7D)
		{
			return Math.min(delta, obstacleMin - max);
		}
		if (delta < 0.0D && min >= obstacleMax - 1.0E-7D)
		{
			return Math.max(delta, obstacleMax - min);
		}
		return delta;
	}

	// Stand-in helper for projectiles: the first block collision box the segment enters, or null.
	@Nullable
	public BlockHitResult clip(Vec3 from, Vec3 to)
	{
		BlockHitResult[] nearest = new BlockHitResult[1];
		Vec3 delta = to.m_82546_(from);
		this.forEachCollisionBox(new AABB(from.f_82479_, from.f_82480_, from.f_82481_, to.f_82479_, to.f_82480_, to.f_82481_), (pos, box) -> box.m_82371_(from, to).ifPresent(hit ->
		{
			if (nearest[0] == null || hit.m_82557_(from) < nearest[0].m_82450_().m_82557_(from))
			{
				nearest[0] = new BlockHitResult(hit, face(box, hit, delta), pos, false);
			}
		}));
		return nearest[0];
	}

	private static Direction face(AABB box, Vec3 hit, Vec3 delta)
	{
		if (delta.f_82479_ > 0 && Math.abs(hit.f_82479_ - box.f_82288_) < 1.0E-6D)
		{
			return Direction.WEST;
		}
		if (delta.f_82479_ < 0 && Math.abs(hit.f_82479_ - box.f_82291_) < 1.0E-6D)
		{
			return Direction.EAST;
		}
		if (delta.f_82481_ > 0 && Math.abs(hit.f_82481_ - box.f_82290_) < 1.0E-6D)
		{
			return Direction.NORTH;
		}
		if (delta.f_82481_ < 0 && Math.abs(hit.f_82481_ - box.f_82293_) < 1.0E-6D)
		{
			return Direction.SOUTH;
		}
		return delta.f_82480_ > 0 ? Direction.DOWN : Direction.UP;
	}

	private void forEachCollisionBox(AABB area, BiConsumer<BlockPos, AABB> action)
	{
		int minX = Mth.m_14107_(area.f_82288_) - 1;
		int minY = Mth.m_14107_(area.f_82289_) - 1;
		int minZ = Mth.m_14107_(area.f_82290_) - 1;
		int maxX = Mth.m_14107_(area.f_82291_);
		int maxY = Mth.m_14107_(area.f_82292_);
		int maxZ = Mth.m_14107_(area.f_82293_);
		for (Map.Entry<BlockPos, BlockState> entry : new ArrayList<>(this.blockStates.entrySet()))
		{
			BlockPos pos = entry.getKey();
			if (pos.m_123341_() >= minX && pos.m_123341_() <= maxX && pos.m_123342_() >= minY && pos.m_123342_() <= maxY && pos.m_123343_() >= minZ && pos.m_123343_() <= maxZ)
			{
				for (AABB box : entry.getValue().m_60812_(this, pos).m_83299_())
				{
					action.accept(pos, box.m_82338_(pos));
				}
			}
		}
	}

	public record Particle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
	{
	}

	public record Sound(SoundEvent sound, double x, double y, double z, float volume, float pitch)
	{
	}
}
