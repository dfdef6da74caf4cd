/*
 * Runs the easyskill command tree as players with different permission levels and checks the
 * resulting Progression attachment, health, chat feedback and spawned entities. Dev, the shared
 * TestGame player at op level 4, runs commands through type. Alex at level 0 and, in one test, Op
 * at level 2 use performCommand or only listen. Progression values compare as (level, xp, learning
 * points, one-handed, two-handed, dexterity), the same order the feedback line prints them in.
 */
package de.zalrenix.gothicskills;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class CommandsTest extends TestGame {
    /**
     * Alex logs in with permission level 0, so Alex can be named as a target but cannot run the
     * dev subcommands.
     */
    final ServerPlayer alex = server.login("Alex", 0);

    Progression progress(ServerPlayer p) { return p.getData(GothicSkills.PROGRESS); }

    String lastChat(ServerPlayer p) { return p.client.chat.getLast(); }

    @Test
    void xpAddLevelsUpWithPointsAndHealthAndAnnouncesIt() {
        type("easyskill xp add 1300");
        // 1300 XP crosses the 500 needed at level 0 and the 750 needed at level 1, leaving 50.
        // Each level adds 10 learning points and 2 max health, so level 2 means 20 LP and 14
        // health, with current health filled up as well.
        assertEquals(new Progression(2, 50, 20, 10, 10, 10), progress(player));
        assertEquals(14, player.getMaxHealth());
        assertEquals(14, player.getHealth());
        assertEquals("Dev: level 2, XP 50, LP 20, one-handed 10, two-handed 10, dexterity 10", lastChat(player));
        // A trailing player name sends the XP to that player only, and Dev stays at level 2.
        type("easyskill xp add 100 Alex");
        assertEquals(new Progression(0, 100, 0, 10, 10, 10), progress(alex));
        assertEquals(2, progress(player).level());
    }

    @Test
    void lpAddGivesPointsToTheNamedPlayers() {
        type("easyskill lp add 25");
        // @a reaches both players, so Dev ends with 25 + 5 and Alex with 5.
        type("easyskill lp add 5 @a");
        assertEquals(30, progress(player).learningPoints());
        assertEquals(5, progress(alex).learningPoints());
    }

    @Test
    void levelSetResetsXpAndKeepsPointsAndSkills() {
        type("easyskill xp add 600");
        type("easyskill skill set einhand 40");
        type("easyskill level set 5");
        // Setting the level zeroes XP but keeps the 10 LP earned at level 1 and the trained skill;
        // max health follows the level, 10 + 2 × 5 = 20.
        assertEquals(new Progression(5, 0, 10, 40, 10, 10), progress(player));
        assertEquals(20, player.getMaxHealth());
    }

    @Test
    void skillSetTakesTheGermanAndTheEnglishNames() {
        type("easyskill skill set einhand 20");
        type("easyskill skill set zweihand 30");
        type("easyskill skill set geschick 40 Dev");
        assertEquals(new Progression(0, 0, 0, 20, 30, 40), progress(player));
        type("easyskill skill set onehand 50");
        type("easyskill skill set twohand 60 @a");
        type("easyskill skill set dexterity 70 Alex");
        // The English names work too: onehand changes Dev, twohand 60 reaches both players through
        // @a, and dexterity 70 goes to Alex only. Dev therefore keeps dexterity 40, and Alex keeps
        // one-handed 10.
        assertEquals(new Progression(0, 0, 0, 50, 60, 40), progress(player));
        assertEquals(new Progression(0, 0, 0, 10, 60, 70), progress(alex));
    }

    @Test
    void summonSpawnsEachKindTwoBlocksTowardPlusZ() {
        Map<String, Integer> health = Map.of("orc", 36, "goblin", 16, "scavenger", 20, "wild_wolf", 20, "bloodfly", 12,
                "field_raider", 24, "shadowbeast", 64, "orc_shaman", 32);
        health.forEach((kind, hp) -> {
            type("easyskill summon " + kind);
            // The test relies on the last mob in the list being the one just summoned.
            Mob mob = server.overworld().getEntitiesOfClass(Mob.class, null, m -> true).getLast();
            assertEquals(kind, BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType()).getPath());
            assertEquals(2.5, mob.getZ());
            assertEquals(hp.floatValue(), mob.getMaxHealth(), kind);
        });
        var weapons = server.overworld().getEntitiesOfClass(Mob.class, null, m -> true).stream().map(Mob::getMainHandItem).toList();
        // Across the eight kinds, a wooden sword, a blaze rod, and a stone axe or stone sword must
        // each turn up in some main hand.
        assertTrue(weapons.stream().anyMatch(w -> w.is(Items.WOODEN_SWORD)));
        assertTrue(weapons.stream().anyMatch(w -> w.is(Items.BLAZE_ROD)));
        assertTrue(weapons.stream().anyMatch(w -> w.is(Items.STONE_AXE) || w.is(Items.STONE_SWORD)));
    }

    @Test
    void locateFindsBothCamps() {
        for (String camp : List.of("orc_camp", "goblin_camp")) {
            type("easyskill locate " + camp);
            // The height is printed as ~, and either horizontal coordinate may be negative.
            assertTrue(lastChat(player).matches("The nearest gothicskills:" + camp + " is at \\[-?\\d+, ~, -?\\d+] \\(\\d+ blocks away\\)"),
                    lastChat(player));
        }
    }

    @Test
    void giveHandsOutTheFourWeapons() {
        for (String weapon : List.of("guard_blade", "ore_blade", "war_axe", "ore_cleaver")) type("easyskill give " + weapon);
        // Each give fills the next empty slot, so the four weapons land in slots 0 to 3 in the
        // order given.
        assertEquals(List.of(Arsenal.GUARD_BLADE.get(), Arsenal.ORE_BLADE.get(), Arsenal.WAR_AXE.get(), Arsenal.ORE_CLEAVER.get()),
                List.of(0, 1, 2, 3).stream().map(i -> player.getInventory().getItem(i).getItem()).toList());
    }

    @Test
    void mistakesAreRefusedAsTheGameReportsThem() {
        ServerPlayer op = server.login("Op", 2);
        server.performCommand(alex.createCommandSourceStack(), "easyskill xp add 5");
        // Alex lacks the permission for the xp branch, so parsing stops after "xp" as if that
        // subcommand did not exist.
        assertEquals("Unknown or incomplete command, see below for error\neasyskill xp<--[HERE]", lastChat(alex));
        server.performCommand(alex.createCommandSourceStack(), "easyskill");
        // The bare command still works at level 0 and opens the training menu.
        assertInstanceOf(TrainingMenu.class, alex.containerMenu);
        type("easyskill xp add 1000001");
        assertEquals("Integer must not be more than 1000000, found 1000001\neasyskill xp add 1000001<--[HERE]", lastChat(player));
        type("easyskill skill set dexterity 9");
        // Skills cannot be set below 10, their starting value.
        assertTrue(lastChat(player).startsWith("Integer must not be less than 10, found 9"));
        type("easyskill lp add 5 Nobody");
        assertEquals("No player was found", lastChat(player));
        // None of the refused commands changed either player's progression.
        assertEquals(Progression.START, progress(player));
        assertEquals(Progression.START, progress(alex));
        type("easyskill lp add 5");
        // Admin feedback is relayed in brackets, prefixed with the source's name, to Op at
        // permission level 2 but not to Alex at level 0.
        assertEquals("[Dev: Dev: level 0, XP 0, LP 5, one-handed 10, two-handed 10, dexterity 10]", lastChat(op));
        assertTrue(alex.client.chat.stream().noneMatch(m -> m.startsWith("[Dev")));
    }
}
