// Game stand-in for this build.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> SWORDS = new TagKey<>(Identifier.withDefaultNamespace("swords"));
    public static final TagKey<Item> AXES = new TagKey<>(Identifier.withDefaultNamespace("axes"));
}
