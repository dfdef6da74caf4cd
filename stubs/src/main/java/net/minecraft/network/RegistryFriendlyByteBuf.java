// Stand-in of the game for this build.
package net.minecraft.network;

public class RegistryFriendlyByteBuf {
    public int readVarInt() { return 0; }

    public long readVarLong() { return 0; }

    public String readUtf(int max) { return ""; }

    public RegistryFriendlyByteBuf writeVarInt(int value) { return this; }

    public RegistryFriendlyByteBuf writeVarLong(long value) { return this; }

    public RegistryFriendlyByteBuf writeUtf(String value, int max) { return this; }
}
