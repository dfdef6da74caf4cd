// Game stand-in for this build.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import org.lwjgl.glfw.GLFW;

public final class Main {
    /**
     * Ignores args and opens no window, unlike the game's Main, which parses launch options; here
     * one player logs in and standard input drives the ticks.
     */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        ModLoader.load(Dist.CLIENT);
        MinecraftServer server = new MinecraftServer();
        Minecraft mc = new Minecraft(server.login("Dev", 4));
        server.tick();
        mc.tick();
        Map<String, Integer> keys = Map.of("K", GLFW.GLFW_KEY_K, "J", GLFW.GLFW_KEY_J, "ESCAPE", GLFW.GLFW_KEY_ESCAPE);
        System.out.println("Type a /command, or K, J or Escape; every line runs one tick and writes frame.png.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        int shown = 0;
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.startsWith("/")) mc.getConnection().sendCommand(line.substring(1));
            else if (keys.containsKey(line.toUpperCase())) mc.pressKey(keys.get(line.toUpperCase()));
            else if (!line.isEmpty()) {
                System.out.println("Not a command or key: " + line);
                continue;
            }
            server.tick();
            mc.tick();
            List<String> chat = mc.player.chat;
            for (; shown < chat.size(); shown++) System.out.println(chat.get(shown));
            mc.gui.render(-1, -1).writePng(Path.of("frame.png"));
        }
    }
}
