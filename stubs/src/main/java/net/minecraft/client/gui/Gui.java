// Game stand-in for this build.
package net.minecraft.client.gui;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent.GuiLayer;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

public final class Gui {
    /**
     * A fixed size, where the game takes the size from the window's scaled width and height.
     */
    public static final int WIDTH = 427, HEIGHT = 240;
    public static final Map<Identifier, GuiLayer> LAYERS = new LinkedHashMap<>(Map.of(VanillaGuiLayers.CROSSHAIR, (g, delta) -> {
        g.fill(WIDTH / 2 - 4, HEIGHT / 2, WIDTH / 2 + 5, HEIGHT / 2 + 1, 0xFFFFFFFF);
        g.fill(WIDTH / 2, HEIGHT / 2 - 4, WIDTH / 2 + 1, HEIGHT / 2 + 5, 0xFFFFFFFF);
    }));
    public final Hud hud = new Hud();
    public Screen screen;
    public Screen screen() { return screen; }

    // One frame: the HUD layers in order, then the open screen.
    public GuiGraphicsExtractor render(int mouseX, int mouseY) {
        GuiGraphicsExtractor g = new GuiGraphicsExtractor(WIDTH, HEIGHT);
        LAYERS.values().forEach(layer -> layer.render(g, 0));
        if (screen != null) screen.render(g, mouseX, mouseY);
        return g;
    }

    public static final class Hud {
        public boolean isHidden() { return false; }
    }
}
