// Game stand-in for this build.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.villager.VillagerProfession;
import net.minecraft.world.inventory.MenuType;

/**
 * The game's fields here are registry keys, not registries.
 */
public final class Registries {
    public static final Registry<PoiType> POINT_OF_INTEREST_TYPE = BuiltInRegistries.POINT_OF_INTEREST_TYPE;
    public static final Registry<VillagerProfession> VILLAGER_PROFESSION = BuiltInRegistries.VILLAGER_PROFESSION;
    public static final Registry<MenuType<?>> MENU = BuiltInRegistries.MENU;
}
