// Game stand-in for this build.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerPlayer;

public final class MultiPlayerGameMode {
    private final ServerPlayer server;
    public MultiPlayerGameMode(ServerPlayer server) { this.server = server; }

    /**
     * Acts on the server menu, sending no packet.
     */
    public void handleInventoryButtonClick(int containerId, int buttonId) {
        if (server.containerMenu.containerId == containerId && server.containerMenu.clickMenuButton(server, buttonId))
            server.containerMenu.broadcastChanges();
    }
}
