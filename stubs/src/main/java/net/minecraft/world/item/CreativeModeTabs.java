// Game stand-in for this build.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.resources.Identifier;

public final class CreativeModeTabs {
    /**
     * These are plain identifiers here, where the game's tab constants are registry keys.
     */
    public static final Identifier COMBAT = Identifier.withDefaultNamespace("combat"),
            INGREDIENTS = Identifier.withDefaultNamespace("ingredients"),
            SPAWN_EGGS = Identifier.withDefaultNamespace("spawn_eggs"),
            FUNCTIONAL_BLOCKS = Identifier.withDefaultNamespace("functional_blocks");
    public static final Map<Identifier, List<ItemStack>> CONTENTS = new LinkedHashMap<>();

    static {
        for (Identifier tab : List.of(COMBAT, INGREDIENTS, SPAWN_EGGS, FUNCTIONAL_BLOCKS)) CONTENTS.put(tab, new ArrayList<>());
    }
}
