// Stand-in for Minecraft 1.20.1's net.minecraft.network.syncher.EntityDataSerializers: the serializers of the value kinds the mod syncs.
package net.minecraft.network.syncher;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.state.BlockState;

public class EntityDataSerializers
{
	/**
	 * Ints go as four fixed bytes here; Minecraft writes them as variable-length ints.
	 */
	public static final EntityDataSerializer<Integer> f_135028_ = EntityDataSerializer.m_238095_((buf, value) -> buf.writeInt(value), buf -> buf.readInt());
	public static final EntityDataSerializer<Float> f_135029_ = EntityDataSerializer.m_238095_((buf, value) -> buf.writeFloat(value), buf -> buf.readFloat());
	public static final EntityDataSerializer<Boolean> f_135035_ = EntityDataSerializer.m_238095_((buf, value) -> buf.writeBoolean(value), buf -> buf.readBoolean());
	public static final EntityDataSerializer<Optional<UUID>> f_135041_ = EntityDataSerializer.m_238095_((buf, value) ->
	{
		buf.writeBoolean(value.isPresent());
		value.ifPresent(uuid -> buf.writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits()));
	}, buf -> buf.readBoolean() ? Optional.of(new UUID(buf.readLong(), buf.readLong())) : Optional.empty());
	// Block states stay in this JVM: nothing sends them as bytes in the stand-in.
	public static final EntityDataSerializer<BlockState> f_135034_ = EntityDataSerializer.m_238095_((buf, value) -> unsent(), buf -> unsent());

	private static <T> T unsent()
	{
		throw new UnsupportedOperationException("block states are not sent as bytes in the stand-in");
	}
}
