// Game stand-in for this build.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class RegistryFriendlyByteBuf {
    private byte[] data = new byte[32];
    private int writer, reader;

    private void writeByte(int b) {
        if (writer == data.length) data = Arrays.copyOf(data, writer * 2);
        data[writer++] = (byte) b;
    }

    public RegistryFriendlyByteBuf writeVarLong(long value) {
        for (; (value & ~0x7FL) != 0; value >>>= 7) writeByte((int) (value & 0x7F) | 0x80);
        writeByte((int) value);
        return this;
    }

    public RegistryFriendlyByteBuf writeVarInt(int value) { return writeVarLong(value & 0xFFFFFFFFL); }

    /**
     * Unbounded here; the game stops a varint after five bytes, a varlong after ten.
     */
    public long readVarLong() {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = data[reader++];
            value |= (long) (b & 0x7F) << shift;
            if (b >= 0) return value;
        }
    }

    public int readVarInt() { return (int) readVarLong(); }

    public RegistryFriendlyByteBuf writeUtf(String value, int max) {
        if (value.length() > max) throw new IllegalArgumentException("String too big (" + value.length() + " > " + max + ")");
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        for (byte b : bytes) writeByte(b);
        return this;
    }

    /**
     * The game also rejects an encoded length over max*3.
     */
    public String readUtf(int max) {
        int length = readVarInt();
        String value = new String(data, reader, length, StandardCharsets.UTF_8);
        reader += length;
        if (value.length() > max) throw new IllegalStateException("String too big (" + value.length() + " > " + max + ")");
        return value;
    }
}
