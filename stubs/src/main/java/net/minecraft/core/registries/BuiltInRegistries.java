// Game stand-in for this build.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.villager.VillagerProfession;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * These start empty; the game's are filled with vanilla entries at bootstrap.
 */
public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>();
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>();
    public static final Registry<Item> ITEM = new Registry<>();
    public static final Registry<PoiType> POINT_OF_INTEREST_TYPE = new Registry<>();
    public static final Registry<VillagerProfession> VILLAGER_PROFESSION = new Registry<>();
    public static final Registry<MenuType<?>> MENU = new Registry<>();
}
