// Stand-in for Minecraft 1.20.1's net.minecraft.network.syncher.SynchedEntityData: an entity's synched values by accessor; ids count up along each class chain.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData
{
	private static int nextId;
	private final Entity entity;
	private final Map<Integer, Object> itemsById = new HashMap<>();

	public SynchedEntityData(Entity pEntity)
	{
		this.entity = pEntity;
	}

	// Ids are unique across all entity classes here, so no two accessors of one entity share one.
	public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> pClazz, EntityDataSerializer<T> pSerializer)
	{
		return new EntityDataAccessor<>(nextId++, pSerializer);
	}

	public <T> void m_135372_(EntityDataAccessor<T> pKey, T pValue)
	{
		if(this.itemsById.containsKey(pKey.m_135015_()))
		{
			throw new IllegalArgumentException("Duplicate id value for " + pKey.m_135015_() + " in " + this.entity.getClass().getName());
		}
		this.itemsById.put(pKey.m_135015_(), pValue);
	}

	@SuppressWarnings("unchecked")
	public <T> T m_135370_(EntityDataAccessor<T> pKey)
	{
		if(!this.itemsById.containsKey(pKey.m_135015_()))
		{
			throw new IllegalArgumentException("Unknown data id " + pKey.m_135015_() + " in " + this.entity.getClass().getName());
		}
		return (T)this.itemsById.get(pKey.m_135015_());
	}

	/**
	 * Unlike Minecraft, this neither marks the value dirty nor calls onSyncedDataUpdated when it
	 * changes.
	 */
	public <T> void m_135381_(EntityDataAccessor<T> pKey, T pValue)
	{
		if(!this.itemsById.containsKey(pKey.m_135015_()))
		{
			throw new IllegalArgumentException("Unknown data id " + pKey.m_135015_() + " in " + this.entity.getClass().getName());
		}
		this.itemsById.put(pKey.m_135015_(), pValue);
	}
}
