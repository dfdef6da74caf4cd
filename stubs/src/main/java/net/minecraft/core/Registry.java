// Game stand-in for this build.
package net.minecraft.core;

import com.google.common.collect.*;

import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;

public final class Registry<T> {
    private final BiMap<Identifier, T> entries = HashBiMap.create();

    public <V extends T> V register(Identifier id, V value) {
        // Repeated ids overwrite here; the game's registry rejects them.
        entries.put(id, value);
        return value;
    }

    public Identifier getKey(T value) { return entries.inverse().get(value); }
    public T getValue(Identifier id) { return entries.get(id); }
    public Set<Map.Entry<Identifier, T>> entrySet() { return entries.entrySet(); }
}
