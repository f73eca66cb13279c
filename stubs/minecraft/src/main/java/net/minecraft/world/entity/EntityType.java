// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.EntityType: factory and size of an entity kind (its category is taken and dropped); tag membership by registered name.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity>
{
	public static final EntityType<ItemEntity> f_20461_ = EntityType.Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("item");
	public static final EntityType<Player> f_20532_ = EntityType.Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");
	private final EntityType.EntityFactory<T> factory;
	final float width;
	final float height;
	private final String name;

	private EntityType(EntityType.EntityFactory<T> pFactory, float pWidth, float pHeight, String pName)
	{
		this.factory = pFactory;
		this.width = pWidth;
		this.height = pHeight;
		this.name = pName;
	}

	@Nullable
	public T m_20615_(Level pLevel)
	{
		// Unlike Minecraft, whose create gives null when the type's required feature flags are not
		// enabled in the level, this stub always calls the factory.
		return this.factory.m_20721_(this, pLevel);
	}

	// Membership by the registered name, read from the tag's data file.
	public boolean m_204039_(TagKey<EntityType<?>> pTag)
	{
		return pTag.contains(ForgeRegistries.ENTITY_TYPES.getKey(this));
	}

	@Override
	public String toString()
	{
		return this.name;
	}

	public interface EntityFactory<T extends Entity>
	{
		T m_20721_(EntityType<T> pType, Level pLevel);
	}

	public static class Builder<T extends Entity>
	{
		private final EntityType.EntityFactory<T> factory;
		private float width = 0.6F;
		private float height = 1.8F;

		private Builder(EntityType.EntityFactory<T> pFactory)
		{
			this.factory = pFactory;
		}

		public static <T extends Entity> EntityType.Builder<T> m_20704_(EntityType.EntityFactory<T> pFactory, MobCategory pCategory)
		{
			return new EntityType.Builder<>(pFactory);
		}

		public EntityType.Builder<T> m_20699_(float pWidth, float pHeight)
		{
			this.width = pWidth;
			this.height = pHeight;
			return this;
		}

		public EntityType<T> m_20712_(String pKey)
		{
			return new EntityType<>(this.factory, this.width, this.height, pKey);
		}
	}
}
