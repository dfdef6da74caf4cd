// Game stand-in for this build.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected final int imageWidth, imageHeight;
    protected int leftPos, topPos;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title, int imageWidth, int imageHeight) {
        super(title);
        this.menu = menu;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    @Override
    public void render(GuiGraphicsExtractor g, int mouseX, int mouseY) {
        g.fill(0, 0, width, height, 0x90101010);
        extractBackground(g, mouseX, mouseY, 0);
        widgets.forEach(w -> w.render(g, mouseX, mouseY));
        extractLabels(g, mouseX, mouseY);
    }

    @Override
    public void tick() { containerTick(); }
    protected void containerTick() {}

    @Override
    public void onClose() {
        minecraft.player.closeContainer();
        super.onClose();
    }

    public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {}
    /**
     * Draws nothing by default here, while the game's container screen draws the title and
     * inventory labels.
     */
    protected void extractLabels(GuiGraphicsExtractor g, int mouseX, int mouseY) {}
}
