// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.EntityGetter: finds entities and players.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public interface EntityGetter
{
	List<Entity> m_6249_(@Nullable Entity except, AABB area, Predicate<? super Entity> predicate);

	List<? extends Player> m_6907_();

	default <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> predicate)
	{
		List<T> found = new ArrayList<>();
		for (Entity entity : this.m_6249_(null, area, type::isInstance))
		{
			T typed = type.cast(entity);
			if (predicate.test(typed))
			{
				found.add(typed);
			}
		}
		return found;
	}

	// The nearest player within distance (negative: any distance); creative and spectator players are skipped when asked.
	@Nullable
	default Player m_45924_(double x, double y, double z, double distance, boolean skipCreativeAndSpectator)
	{
		Vec3 point = new Vec3(x, y, z);
		Player nearest = null;
		double best = -1.0D;
		for (Player player : this.m_6907_())
		{
			double distSqr = player.m_20238_(point);
			// With the flag off, every player counts here, while the game still skips spectators.
			if ((!skipCreativeAndSpectator || EntitySelector.f_20406_.test(player)) && (distance < 0.0D || distSqr < distance * distance) && (best < 0.0D || distSqr < best))
			{
				best = distSqr;
				nearest = player;
			}
		}
		return nearest;
	}
}
