// Game stand-in for this build.
package net.minecraft.client;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import org.lwjgl.glfw.GLFW;

public final class Minecraft {
    public static final List<KeyMapping> KEYS = new ArrayList<>();
    public static final Map<MenuType<?>, RegisterMenuScreensEvent.ScreenConstructor<?, ?>> SCREENS = new HashMap<>();
    public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> MODEL_LAYERS = new HashMap<>();
    public static final Map<EntityType<?>, HumanoidMobRenderer<?, ?, ?>> RENDERERS = new HashMap<>();
    private static Minecraft instance;
    public LocalPlayer player;
    public final Gui gui = new Gui();
    public final Font font = new Font();
    public MultiPlayerGameMode gameMode;
    private ClientPacketListener connection;

    // Joins the world as this server player's client.
    public Minecraft(ServerPlayer server) {
        instance = this;
        setPlayer(server.client);
    }

    public void setPlayer(LocalPlayer player) {
        this.player = player;
        gameMode = new MultiPlayerGameMode(player.server);
        connection = new ClientPacketListener(player.server);
    }

    public static Minecraft getInstance() { return instance; }
    public ClientPacketListener getConnection() { return connection; }

    public void setScreen(Screen screen) {
        // The old screen gets no removed() call here, unlike the game's setScreen.
        gui.screen = screen;
        if (screen != null) screen.init(this, Gui.WIDTH, Gui.HEIGHT);
    }

    public void pressKey(int key) {
        if (key == GLFW.GLFW_KEY_ESCAPE && gui.screen() != null) gui.screen().onClose();
        // Key mappings are clicked even while a screen is open, whereas the game passes keys to
        // the screen.
        KEYS.stream().filter(k -> k.key == key).forEach(KeyMapping::click);
    }

    public void tick() {
        if (gui.screen() != null) gui.screen().tick();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }
}
