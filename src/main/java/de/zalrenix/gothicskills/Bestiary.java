/*
 * Creates six creature kinds at class initialization and records each entity type and spawn egg in
 * shared collections. register then uses those collections for three listeners. The first gives
 * each kind its attributes, the second sets ground spawn rules, and the third adds the eggs to the
 * spawn egg tab. Command and tab code iterate the same collections, so they follow the order of
 * the add calls.
 */
package de.zalrenix.gothicskills;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Registriert die wilden Kreaturen samt Spawn-Eiern, Attributen und
 * Spawn-Regeln.
 */
public final class Bestiary {

    /**
     * Insertion order is kept, so the summon subcommands and the spawn eggs follow the order of
     * the static block.
     */
    public static final Map<String, DeferredHolder<EntityType<?>, EntityType<BeastMob>>> TYPES =
            new LinkedHashMap<>();
    public static final List<DeferredItem<SpawnEggItem>> EGGS = new ArrayList<>();

    static {
        add("scavenger", 0.7f, 1.65f);
        add("wild_wolf", 0.8f, 1.0f);
        add("bloodfly", 0.65f, 0.65f);
        add("field_raider", 0.95f, 0.8f);
        add("shadowbeast", 1.3f, 1.5f);
        add("orc_shaman", 0.8f, 2.05f);
    }

    private static void add(String name, float width, float height) {
        // Every kind uses BeastMob. Eye height is 80 percent of the hitbox height; for example,
        // orc_shaman at 2.05 gets an eye height of 1.64.
        DeferredHolder<EntityType<?>, EntityType<BeastMob>> type = Warband.ENTITIES.registerEntityType(name,
                BeastMob::new, MobCategory.MONSTER, builder -> builder.sized(width, height)
                        .eyeHeight(height * 0.8f).clientTrackingRange(8));
        TYPES.put(name, type);
        // type.get() sits inside the lambda. It is resolved only when the egg's properties are
        // built, so the entity type must be registered by that point.
        EGGS.add(GothicSkills.ITEMS.registerItem(name + "_spawn_egg", SpawnEggItem::new,
                properties -> properties.spawnEgg(type.get())));
    }

    public static void register(IEventBus bus) {
        bus.addListener((EntityAttributeCreationEvent event) -> {
            TYPES.forEach((name, type) -> {
                // Stats depend on the name. A kind with no case gets the defaults, so a new kind
                // needs an entry in these switches. Example: orc_shaman ends up with 32 health,
                // speed 0.30 and attack damage 2, since only the default damage case matches it.
                double hp = switch (name) {
                    case "field_raider" -> 24.0;
                    case "shadowbeast" -> 64.0;
                    case "orc_shaman" -> 32.0;
                    case "bloodfly" -> 12.0;
                    default -> 20.0;
                };
                // Only the wolf and the shadowbeast differ from 0.30. Flying speed and follow
                // range are the same for all kinds.
                double speed = name.equals("wild_wolf") ? 0.35 : name.equals("shadowbeast") ? 0.28 : 0.30;
                event.put(type.get(), Monster.createMonsterAttributes()
                        .add(Attributes.MAX_HEALTH, hp)
                        .add(Attributes.MOVEMENT_SPEED, speed)
                        .add(Attributes.FLYING_SPEED, 0.4)
                        .add(Attributes.ATTACK_DAMAGE, switch (name) {
                            case "shadowbeast" -> 9.0;
                            case "field_raider", "wild_wolf" -> 5.0;
                            case "scavenger" -> 4.0;
                            case "bloodfly" -> 3.0;
                            default -> 2.0;
                        })
                        .add(Attributes.FOLLOW_RANGE, 24.0)
                        .build());
            });
        });
        // Every kind, the flying bloodfly included, spawns on the ground under the standard
        // monster rules. REPLACE overwrites any placement registered earlier for the type.
        bus.addListener((RegisterSpawnPlacementsEvent event) -> {
            TYPES.forEach((name, type) -> event.register(type.get(), SpawnPlacementTypes.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    Monster::checkMonsterSpawnRules,
                    RegisterSpawnPlacementsEvent.Operation.REPLACE));
        });
        bus.addListener((BuildCreativeModeTabContentsEvent event) -> {
            if (event.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
                EGGS.forEach(egg -> event.accept(egg.get()));
            }
        });
    }
}
