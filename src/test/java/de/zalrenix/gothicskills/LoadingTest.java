/*
 * Boots the game without a per-test world and checks that the mod's registrations arrived: the
 * block, spawn placements, default attributes, the training point of interest, the trainer
 * profession, data attachments, the menu type and the items placed in four creative tabs.
 */
package de.zalrenix.gothicskills;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadingTest {
    static { TestGame.boot(); }

    private static List<String> tab(net.minecraft.resources.Identifier key) {
        // Turns a tab's stacks into item registry paths, so each tab compares in order against a
        // plain list of names.
        return CreativeModeTabs.CONTENTS.get(key).stream().map(ItemStack::getItem).map(i -> BuiltInRegistries.ITEM.getKey(i).getPath()).toList();
    }

    @Test
    void registersAllContentAndFillsTheCreativeTabs() {
        assertSame(GothicSkills.TRAINING_STONE.get(), BuiltInRegistries.BLOCK.getValue(GothicSkills.id("training_stone")));
        List<String> kinds = List.of("orc", "goblin", "scavenger", "wild_wolf", "bloodfly", "field_raider", "shadowbeast", "orc_shaman");
        // Every creature kind needs a spawn placement, and the kind is passed as the failure
        // message.
        for (String kind : kinds) assertNotNull(SpawnPlacements.PLACEMENTS.get(BuiltInRegistries.ENTITY_TYPE.getValue(GothicSkills.id(kind))), kind);
        assertEquals(3.0, DefaultAttributes.SUPPLIERS.get(Warband.GOBLIN.get()).values().get(Attributes.ATTACK_DAMAGE));
        assertEquals(0.35, DefaultAttributes.SUPPLIERS.get(Bestiary.TYPES.get("wild_wolf").get()).values().get(Attributes.MOVEMENT_SPEED));
        // The point of interest must match the stone's default state, so a stone placed as-is
        // counts as that point.
        assertTrue(GothicSkills.TRAINING_POI.get().matchingStates().contains(GothicSkills.TRAINING_STONE.get().defaultBlockState()));
        assertEquals(GothicSkills.id("trainer"), BuiltInRegistries.VILLAGER_PROFESSION.getKey(GothicSkills.TRAINER.get()));
        assertSame(GothicSkills.PROGRESS.get(), NeoForgeRegistries.ATTACHMENT_TYPES.getValue(GothicSkills.id("progress")));
        assertSame(GothicSkills.QUESTS.get(), NeoForgeRegistries.ATTACHMENT_TYPES.getValue(GothicSkills.id("quests")));
        assertSame(GothicSkills.TRAINING_MENU.get(), BuiltInRegistries.MENU.getValue(GothicSkills.id("training")));

        assertEquals(List.of("guard_blade", "ore_blade", "war_axe", "ore_cleaver"), tab(CreativeModeTabs.COMBAT));
        assertEquals(List.of("beast_fang", "bloodfly_wing"), tab(CreativeModeTabs.INGREDIENTS));
        // Spawn eggs appear in the same order as the kinds list.
        assertEquals(kinds.stream().map(k -> k + "_spawn_egg").toList(), tab(CreativeModeTabs.SPAWN_EGGS));
        assertEquals(List.of("training_stone"), tab(CreativeModeTabs.FUNCTIONAL_BLOCKS));
    }
}
