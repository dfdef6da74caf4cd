/*
 * Sets up the game once per JVM and gives each test a server, the op player Dev at permission
 * level 4, and the client bound to that player. tick advances the server and then the client, type
 * sends a command and ticks once so its effects are visible, and frame returns the texts of one
 * rendered GUI frame.
 */
package de.zalrenix.gothicskills;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

// The game boots once; each test gets a new world with one op player and its client.
class TestGame {
    static {
        System.setProperty("gamedir", "target/test-game");
        // The client config is deleted before loading so that HUD settings, such as a pinned HUD,
        // start at their defaults on each run.
        new java.io.File("target/test-game/config/gothicskills-client.toml").delete();
        try {
            ModLoader.load(Dist.CLIENT);
        } catch (Exception e) {
            // A static block cannot throw checked exceptions, so a load failure is rethrown as an
            // initializer error.
            throw new ExceptionInInitializerError(e);
        }
    }

    final MinecraftServer server = new MinecraftServer();
    final ServerPlayer player = server.login("Dev", 4);
    final Minecraft mc = new Minecraft(player);

    /**
     * Calling boot only triggers class initialization, which runs the static block above.
     */
    static void boot() {
    }

    void tick(int times) {
        for (int i = 0; i < times; i++) {
            // The server ticks first, so the client sees that tick's results within the same step.
            server.tick();
            mc.tick();
        }
    }

    void type(String command) {
        mc.getConnection().sendCommand(command);
        tick(1);
    }

    List<String> frame(int mouseX, int mouseY) { return mc.gui.render(mouseX, mouseY).texts; }
}
