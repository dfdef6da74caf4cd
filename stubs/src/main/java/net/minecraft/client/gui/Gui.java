// Stand-in of the game for this build.
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;

public final class Gui {
    public final Hud hud = new Hud();
    private Screen screen;

    public Screen screen() { return screen; }

    public static final class Hud {
        public boolean isHidden() { return false; }
    }
}
