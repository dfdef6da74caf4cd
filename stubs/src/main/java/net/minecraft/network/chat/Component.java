// Stand-in of the game for this build.
package net.minecraft.network.chat;

public final class Component {
    private final String key;
    private final Object[] args;
    private final boolean literal;

    private Component(String key, Object[] args, boolean literal) { this.key = key; this.args = args; this.literal = literal; }

    public static Component translatable(String key, Object... args) { return new Component(key, args, false); }

    public static Component literal(String text) { return new Component(text, new Object[0], true); }

    public static Component empty() { return literal(""); }

    public Component withColor(int color) { return this; }

    public String getString() { return key; }
}
