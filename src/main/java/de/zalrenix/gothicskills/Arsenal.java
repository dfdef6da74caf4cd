/*
 * Registers four melee weapons and two ingredients on the shared item register, then sorts them
 * into vanilla creative tabs. The static fields are created when the class is initialized, which
 * calling register already forces. register itself only adds a listener that fills the Combat and
 * Ingredients tabs as they are built.
 */
package de.zalrenix.gothicskills;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Die Waffenkammer: Schwert und Axt in je zwei Materialstufen, dazu Zahn und
 * Schwinge als Zutaten. Alles wird in die passenden Kreativ-Tabs einsortiert.
 */
public final class Arsenal {

    /**
     * The two numbers are the attack damage and attack speed given on top of the tool material.
     * Both netherite variants are also marked fire resistant.
     */
    public static final DeferredItem<Item> GUARD_BLADE = GothicSkills.ITEMS.registerSimpleItem("guard_blade",
            properties -> properties.sword(ToolMaterial.DIAMOND, 5.0F, -2.4F));
    public static final DeferredItem<Item> ORE_BLADE = GothicSkills.ITEMS.registerSimpleItem("ore_blade",
            properties -> properties.sword(ToolMaterial.NETHERITE, 6.0F, -2.4F).fireResistant());
    public static final DeferredItem<AxeItem> WAR_AXE = GothicSkills.ITEMS.registerItem("war_axe",
            properties -> new AxeItem(ToolMaterial.DIAMOND, 8.0F, -3.1F, properties));
    public static final DeferredItem<AxeItem> ORE_CLEAVER = GothicSkills.ITEMS.registerItem("ore_cleaver",
            properties -> new AxeItem(ToolMaterial.NETHERITE, 10.0F, -3.2F, properties.fireResistant()));

    /**
     * The registry ids differ from the field names: they are beast_fang and bloodfly_wing.
     */
    public static final DeferredItem<Item> FANG = GothicSkills.ITEMS.registerSimpleItem("beast_fang");
    public static final DeferredItem<Item> WING = GothicSkills.ITEMS.registerSimpleItem("bloodfly_wing");

    public static void register(IEventBus bus) {
        bus.addListener((BuildCreativeModeTabContentsEvent event) -> {
            // There are two independent checks, so an event for any other tab adds nothing.
            if (event.getTabKey() == CreativeModeTabs.COMBAT) {
                event.accept(GUARD_BLADE);
                event.accept(ORE_BLADE);
                event.accept(WAR_AXE);
                event.accept(ORE_CLEAVER);
            }
            if (event.getTabKey() == CreativeModeTabs.INGREDIENTS) {
                event.accept(FANG);
                event.accept(WING);
            }
        });
    }
}
