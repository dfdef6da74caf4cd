// Game stand-in for this build.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerPlayer;

public final class ClientPacketListener {
    private final ServerPlayer server;
    public ClientPacketListener(ServerPlayer server) { this.server = server; }
    /**
     * Runs it at once, sending no packet.
     */
    public void sendCommand(String command) { server.level().getServer().performCommand(server.createCommandSourceStack(), command); }
}
