// Stand-in of the game for this build.
package net.minecraft.client.multiplayer;

public final class ClientPacketListener {
    public void sendCommand(String command) {}
}
