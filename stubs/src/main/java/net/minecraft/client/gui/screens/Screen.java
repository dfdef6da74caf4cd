// Game stand-in for this build.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected Minecraft minecraft;
    protected Font font;
    public int width, height;
    protected final List<Button> widgets = new ArrayList<>();
    /**
     * The title is dropped here; the game's Screen keeps it for getTitle.
     */
    protected Screen(Component title) {}

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        widgets.clear();
        init();
    }

    protected void init() {}

    protected <T extends Button> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void render(GuiGraphicsExtractor g, int mouseX, int mouseY) {
        g.fill(0, 0, width, height, 0x90101010);
        widgets.forEach(w -> w.render(g, mouseX, mouseY));
    }

    public boolean mouseClicked(double mouseX, double mouseY) {
        for (Button widget : List.copyOf(widgets)) if (widget.mouseClicked(mouseX, mouseY)) return true;
        return false;
    }

    public void tick() {}
    public void onClose() { minecraft.setScreen(null); }
}
