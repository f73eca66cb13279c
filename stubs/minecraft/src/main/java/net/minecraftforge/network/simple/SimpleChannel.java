// Stand-in for Forge 1.20.1's net.minecraftforge.network.simple.SimpleChannel: indexed messages, encoded to a buffer, decoded and handled on the receiving side.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel
{
	private final ResourceLocation name;
	private final List<Message<?>> messages = new ArrayList<>();

	public SimpleChannel(ResourceLocation name)
	{
		this.name = name;
	}

	public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer)
	{
		this.messages.add(new Message<>(index, messageType, encoder, decoder, messageConsumer));
	}

	// Sends to the client(s): the message is written with its index, read back on the client side and handled there.
	public <MSG> void send(PacketDistributor.PacketTarget target, MSG message)
	{
		// The target is ignored, and the message is encoded, decoded and handled within this call
		// on the caller's thread; Forge would hand it to the chosen clients' connections.
		FriendlyByteBuf buf = new FriendlyByteBuf();
		this.find(message.getClass(), -1).write(message, buf);
		this.find(null, buf.readUnsignedByte()).handle(buf);
	}

	private Message<?> find(Class<?> type, int index)
	{
		return this.messages.stream().filter(message -> message.type == type || message.index == index).findFirst().orElseThrow(() -> new IllegalArgumentException("Unregistered message " + (type != null ? type.getName() : index) + " on " + this.name));
	}

	private record Message<MSG>(int index, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler)
	{
		void write(Object message, FriendlyByteBuf buf)
		{
			buf.writeByte(this.index);
			this.encoder.accept(this.type.cast(message), buf);
		}

		void handle(FriendlyByteBuf buf)
		{
			MSG message = this.decoder.apply(buf);
			NetworkEvent.Context context = new NetworkEvent.Context();
			this.handler.accept(message, () -> context);
		}
	}
}
