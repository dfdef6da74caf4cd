// Stand-in of the game for this build.
package net.minecraft.client.multiplayer;

public final class MultiPlayerGameMode {
    public void handleInventoryButtonClick(int containerId, int buttonId) {}
}
