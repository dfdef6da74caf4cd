/*
 * Registers two hostile mob types, orc and goblin, both built by WarbandMob::new, plus a spawn egg
 * for each. register must receive the mod event bus. It attaches the deferred entity register and
 * three listeners: one supplies attributes, one sets ground spawn rules, and one adds the eggs to
 * the spawn-egg creative tab.
 */
package de.zalrenix.gothicskills;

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
import net.neoforged.neoforge.registries.DeferredRegister;

public final class Warband {
    private Warband() {}
    public static final DeferredRegister.Entities ENTITIES = DeferredRegister.createEntities(GothicSkills.ID);
    /**
     * sized takes width then height in blocks. clientTrackingRange is in chunks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<WarbandMob>> ORC = ENTITIES.registerEntityType("orc", WarbandMob::new, MobCategory.MONSTER, b -> b.sized(.85f, 2.15f).eyeHeight(1.9f).clientTrackingRange(8));
    public static final DeferredHolder<EntityType<?>, EntityType<WarbandMob>> GOBLIN = ENTITIES.registerEntityType("goblin", WarbandMob::new, MobCategory.MONSTER, b -> b.sized(.48f, 1.25f).eyeHeight(1.08f).clientTrackingRange(8));
    /**
     * ORC.get() sits inside the properties lambda, so the entity type is resolved when the item is
     * built, not when this class loads.
     */
    public static final DeferredItem<SpawnEggItem> ORC_EGG = GothicSkills.ITEMS.registerItem("orc_spawn_egg", SpawnEggItem::new, p -> p.spawnEgg(ORC.get()));
    public static final DeferredItem<SpawnEggItem> GOBLIN_EGG = GothicSkills.ITEMS.registerItem("goblin_spawn_egg", SpawnEggItem::new, p -> p.spawnEgg(GOBLIN.get()));

    public static void register(IEventBus bus) {
        // Without this call the deferred entity types are never registered and every get() above
        // fails.
        ENTITIES.register(bus);
        // Each living entity type needs an attribute set. Both start from the monster defaults.
        // The orc is sturdier, with 36 health, 4 armor and 0.25 knockback resistance. The goblin
        // has 16 health but hits for 3 and moves at 0.34.
        bus.addListener((EntityAttributeCreationEvent e) -> { e.put(ORC.get(), Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 36).add(Attributes.ATTACK_DAMAGE, 2).add(Attributes.MOVEMENT_SPEED, .29).add(Attributes.FOLLOW_RANGE, 28).add(Attributes.ARMOR, 4).add(Attributes.KNOCKBACK_RESISTANCE, .25).build()); e.put(GOBLIN.get(), Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 16).add(Attributes.ATTACK_DAMAGE, 3).add(Attributes.MOVEMENT_SPEED, .34).add(Attributes.FOLLOW_RANGE, 24).build()); });
        // REPLACE overrides any earlier placement for these types. Both spawn on the ground at a
        // height taken from the heightmap that ignores leaves, using the standard monster spawn
        // checks.
        bus.addListener((RegisterSpawnPlacementsEvent e) -> { e.register(ORC.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE); e.register(GOBLIN.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE); });
        // Only the spawn-egg tab receives the eggs. All other tabs are left unchanged.
        bus.addListener((BuildCreativeModeTabContentsEvent e) -> { if (e.getTabKey() == CreativeModeTabs.SPAWN_EGGS) { e.accept(ORC_EGG); e.accept(GOBLIN_EGG); } });
    }
}
