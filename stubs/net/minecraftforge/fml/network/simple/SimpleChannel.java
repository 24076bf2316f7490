// Stand-in of Forge's SimpleChannel.
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class SimpleChannel {
	private final Map<Class<?>, BiConsumer<Object, PacketBuffer>> encoders = new HashMap<>();
	private final Map<Integer, BiConsumer<PacketBuffer, NetworkEvent.Context>> receivers = new HashMap<>();

	public <MSG> void registerMessage(int index, Class<MSG> type, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
			BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
		encoders.put(type, (message, buffer) -> encoder.accept(type.cast(message), buffer.writeByte(index)));
		receivers.put(index, (buffer, context) -> handler.accept(decoder.apply(buffer), () -> context));
	}

	/**
	 * Encodes, decodes and handles the message at once in this process; Forge's sends it over the
	 * connection.
	 */
	public void sendToServer(Object message) {
		PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
		encoders.get(message.getClass()).accept(message, buffer);
		NetworkEvent.Context context = new NetworkEvent.Context(Minecraft.func_71410_x().connection);
		receivers.get((int) buffer.readByte()).accept(buffer, context);
		if (buffer.readableBytes() > 0 || !context.getPacketHandled())
			throw new IllegalStateException(message + " was not read to its end or not handled");
	}
}
