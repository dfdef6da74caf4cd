// Game stand-in for this build.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.Locale;

import net.minecraft.locale.Language;

public final class Component {
    private final String key;
    private final Object[] args;
    private final boolean literal;
    private Component(String key, Object[] args, boolean literal) { this.key = key; this.args = args; this.literal = literal; }
    public static Component translatable(String key, Object... args) { return new Component(key, args, false); }
    public static Component literal(String text) { return new Component(text, new Object[0], true); }
    public static Component empty() { return literal(""); }
    /**
     * Color is dropped; the game returns a styled copy.
     */
    public Component withColor(int color) { return this; }

    public String getString() {
        if (literal) return key;
        Object[] values = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray();
        return String.format(Locale.ROOT, Language.get(key), values);
    }
}
