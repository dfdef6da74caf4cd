// Game stand-in for this build.
package net.minecraft.client;

public final class KeyMapping {
    final int key;
    private int clicks;
    /**
     * Name and category are dropped, where the game's KeyMapping keeps both.
     */
    public KeyMapping(String name, int key, Category category) { this.key = key; }
    void click() { clicks++; }

    public boolean consumeClick() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public enum Category { MISC }
}
