// Stand-in of Minecraft's PacketBuffer, over netty's ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.util.math.BlockPos;

public class PacketBuffer {
	private final ByteBuf buf;

	public PacketBuffer(ByteBuf buf) {
		this.buf = buf;
	}

	public int readableBytes() {
		return buf.readableBytes();
	}

	public byte readByte() {
		return buf.readByte();
	}

	public PacketBuffer writeByte(int value) {
		buf.writeByte(value);
		return this;
	}

	public int readInt() {
		return buf.readInt();
	}

	public void writeInt(int value) {
		buf.writeInt(value);
	}

	public BlockPos func_179259_c() {
		long packed = buf.readLong();
		return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
	}

	public PacketBuffer func_179255_a(BlockPos pos) {
		buf.writeLong((pos.func_177958_n() & 0x3FFFFFFL) << 38 | (pos.func_177952_p() & 0x3FFFFFFL) << 12 | pos.func_177956_o() & 0xFFFL);
		return this;
	}

	/**
	 * Reads any number of bytes; Minecraft's throws past five.
	 */
	public int func_150792_a() {
		int value = 0;
		for (int shift = 0;; shift += 7) {
			byte b = buf.readByte();
			value |= (b & 0x7F) << shift;
			if (b >= 0)
				return value;
		}
	}
}
