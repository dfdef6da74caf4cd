// Game stand-in for this build.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class Button {
    protected static final CreateNarration DEFAULT_NARRATION = message -> message;
    private final int x, y, width, height;
    private final OnPress onPress;
    private Component message;
    private Tooltip tooltip;
    private boolean hovered;
    public boolean active = true, visible = true;

    /**
     * The narration argument is dropped here.
     */
    protected Button(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration narration) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public Component getMessage() { return message; }
    public void setMessage(Component message) { this.message = message; }
    public void setTooltip(Tooltip tooltip) { this.tooltip = tooltip; }
    /**
     * Only hover counts here, and it is set by the last render; the game's widget also returns
     * true while focused.
     */
    public boolean isHoveredOrFocused() { return hovered; }
    private boolean isOver(double mouseX, double mouseY) { return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height; }

    public void render(GuiGraphicsExtractor g, int mouseX, int mouseY) {
        if (!visible) return;
        hovered = isOver(mouseX, mouseY);
        extractContents(g, mouseX, mouseY, 0);
        if (hovered && tooltip != null) g.text(Minecraft.getInstance().font, tooltip.message(), mouseX + 8, mouseY - 12, 0xFFFFFFFF);
    }

    protected void extractContents(GuiGraphicsExtractor g, int mouseX, int mouseY, float tick) {}

    public boolean mouseClicked(double mouseX, double mouseY) {
        if (!visible || !active || !isOver(mouseX, mouseY)) return false;
        onPress.onPress(this);
        return true;
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public interface CreateNarration {
        Component createNarrationMessage(Component message);
    }
}
