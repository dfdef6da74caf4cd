// Game stand-in for this build.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public final class Font {
    public int width(Component text) { return text.getString().length() * 6; }
}
