// Game stand-in for this build.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Static and filled only by load, where the game's Language is an instance reached through
 * getInstance.
 */
public final class Language {
    private static final Map<String, String> TEXTS = new HashMap<>();

    public static void load(String resource) {
        try (var in = Language.class.getClassLoader().getResourceAsStream(resource)) {
            if (in != null) JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .entrySet().forEach(e -> TEXTS.put(e.getKey(), e.getValue().getAsString()));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public static String get(String key) { return TEXTS.getOrDefault(key, key); }
}
