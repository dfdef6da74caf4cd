// Game stand-in for this build.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;

public record TagKey<T>(Identifier location) {
    private static final Map<TagKey<?>, Set<String>> MEMBERS = new ConcurrentHashMap<>();

    // The tag's files are merged in load order; one that says "replace" drops what came before.
    public boolean contains(Identifier id) {
        return MEMBERS.computeIfAbsent(this, tag -> {
            Set<String> members = new HashSet<>();
            for (var file : MinecraftServer.data("data/" + location.getNamespace() + "/tags/item/" + location.getPath() + ".json")) {
                if (file.has("replace") && file.get("replace").getAsBoolean()) members.clear();
                file.getAsJsonArray("values").forEach(v -> members.add(v.getAsString()));
            }
            return members;
        }).contains(id.toString());
    }
}
