// Stand-in for Minecraft 1.20.1's net.minecraft.network.syncher.EntityDataAccessor: the key of one synched entity value.
package net.minecraft.network.syncher;

/**
 * No equals here, so only the same object matches; Minecraft's accessors are equal when their ids
 * match.
 */
public class EntityDataAccessor<T>
{
	private final int id;

	// Values are kept in this process, so the serializer is not needed.
	public EntityDataAccessor(int pId, EntityDataSerializer<T> pSerializer)
	{
		this.id = pId;
	}

	public int m_135015_()
	{
		return this.id;
	}
}
