// Stand-in of the game for this build.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public LocalPlayer(Level level) { super(level); }

    public void sendOverlayMessage(Component message) { sendSystemMessage(message, true); }
}
