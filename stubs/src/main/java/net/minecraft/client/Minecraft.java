// Stand-in of the game for this build.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;

public final class Minecraft {
    private static Minecraft instance;
    public LocalPlayer player;
    public final Gui gui = new Gui();
    public final Font font = new Font();
    public MultiPlayerGameMode gameMode;
    private ClientPacketListener connection;

    public static Minecraft getInstance() { return instance; }

    public ClientPacketListener getConnection() { return connection; }
}
