// Game stand-in for this build.
package net.minecraft.world.item;

import java.util.function.UnaryOperator;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Items {
    /**
     * Only a handful of the game's items exist here, and the bow and shield are plain items rather
     * than their own item classes.
     */
    public static final Item OAK_LOG = item("oak_log", p -> p), WHEAT = item("wheat", p -> p), RAW_IRON = item("raw_iron", p -> p),
            COAL = item("coal", p -> p), GOLD_INGOT = item("gold_ingot", p -> p), BLAZE_ROD = item("blaze_rod", p -> p),
            BOW = item("bow", p -> p), SHIELD = item("shield", p -> p),
            WOODEN_SWORD = item("wooden_sword", p -> p.sword(ToolMaterial.WOOD, 3, -2.4F)),
            STONE_SWORD = item("stone_sword", p -> p.sword(ToolMaterial.STONE, 3, -2.4F)),
            IRON_SWORD = item("iron_sword", p -> p.sword(ToolMaterial.IRON, 3, -2.4F)),
            STONE_AXE = register("stone_axe", new AxeItem(ToolMaterial.STONE, 7, -3.2F, new Item.Properties())),
            IRON_AXE = register("iron_axe", new AxeItem(ToolMaterial.IRON, 6, -3.1F, new Item.Properties()));

    private static Item item(String name, UnaryOperator<Item.Properties> properties) {
        return register(name, new Item(properties.apply(new Item.Properties())));
    }

    private static Item register(String name, Item item) { return BuiltInRegistries.ITEM.register(Identifier.withDefaultNamespace(name), item); }
}
