/*
 * Exercises progression end to end: XP from kills, level-ups with their messages, sounds and
 * health, and health across login, respawn and dimension change. It also covers how the progress
 * attachment is saved and synced, the dexterity bonus for bow arrows, and critical hits at full
 * weapon skill. The last test calls Progression and its codec directly, pinning the XP curve, the
 * level cap, training costs, XP display and decoding. Mobs spawn at (0.5, 64, 2.5) and are struck
 * through player.attack or an arrow's hit, so no aiming or flight time is involved.
 */
package de.zalrenix.gothicskills;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class ProgressTest extends TestGame {
    Progression progress(ServerPlayer p) { return p.getData(GothicSkills.PROGRESS); }

    Mob spawn(EntityType<?> type) {
        Mob mob = (Mob) type.create(server.overworld(), EntitySpawnReason.COMMAND);
        mob.setPos(0.5, 64, 2.5);
        server.overworld().addFreshEntity(mob);
        return mob;
    }

    @Test
    void killsByMeleeAndArrowGiveXpButVillagersGiveNone() {
        type("easyskill xp add 450");
        Mob orc = spawn(Warband.ORC.get());
        // Health 1 makes the first hit a kill whatever the weapon.
        orc.setHealth(1);
        player.attack(orc);
        assertFalse(orc.isAlive());
        // 36 health gives 90, times 1.2 is 108: 450 + 108 crosses the 500 of level 0.
        assertEquals(new Progression(1, 58, 10, 10, 10, 10), progress(player));
        assertEquals("Level up! You are now level 1: +10 learning points, +2 max health", mc.player.chat.getLast());
        assertTrue(server.overworld().sounds.contains(SoundEvents.PLAYER_LEVELUP));
        assertEquals(12, player.getMaxHealth());
        assertEquals(12, player.getHealth());
        Mob goblin = spawn(Warband.GOBLIN.get());
        goblin.setHealth(1);
        // An arrow kill counts too: the goblin's 16 health gives 16 × 2.5 = 40, and times 1.2 that
        // is 48.
        new AbstractArrow(player, new ItemStack(Items.BOW)).hit(goblin);
        assertEquals(58 + 48, progress(player).xp().intValue());
        // A kill that does not bring a level-up is reported only in the overlay.
        assertEquals("[overlay] +48 XP", mc.player.chat.getLast());
        Mob villager = spawn(EntityTypes.VILLAGER);
        villager.setHealth(1);
        player.attack(villager);
        assertFalse(villager.isAlive());
        // Villagers give no XP, so the total stays at 106.
        assertEquals(58 + 48, progress(player).xp().intValue());
    }

    @Test
    void healthFollowsTheLevelOnLoginAndRespawn() {
        type("easyskill level set 7");
        assertEquals(24, player.getMaxHealth());
        // Health is set to 23 of 24 to see that login and a respawn on leaving the End keep the
        // current value instead of refilling it.
        player.setHealth(23);
        server.logout(player);
        ServerPlayer back = server.login("Dev", 4);
        assertEquals(23, back.getHealth());
        ServerPlayer fromTheEnd = server.respawn(back, true);
        assertEquals(23, fromTheEnd.getHealth());
        assertEquals(24, fromTheEnd.getMaxHealth());
        fromTheEnd.hurtServer(server.overworld(), fromTheEnd.damageSources().indirectMagic(null, null), 100);
        // A respawn after death starts at the full 24 that level 7 allows.
        ServerPlayer respawned = server.respawn(fromTheEnd, false);
        assertEquals(24, respawned.getHealth());
        assertEquals(24, respawned.getMaxHealth());
    }

    @Test
    void progressIsSavedCopiedOnDeathAndSyncedToItsOwnerOnly() {
        ServerPlayer bob = server.login("Bob", 0);
        type("easyskill xp add 1300");
        Progression expected = new Progression(2, 50, 20, 10, 10, 10);
        assertEquals(expected, mc.player.getData(GothicSkills.PROGRESS));
        // Bob never receives Dev's progress, because the sync goes to its owner only.
        assertFalse(bob.client.received.containsKey(player.getId()));

        player.hurtServer(server.overworld(), player.damageSources().indirectMagic(null, null), 100);
        ServerPlayer respawned = server.respawn(player, false);
        assertEquals(expected, progress(respawned));
        assertSame(respawned.client, mc.player);
        // The respawned server player keeps the same client player, which already holds the copied
        // progress.
        assertEquals(expected, mc.player.getData(GothicSkills.PROGRESS));
        assertTrue(mc.player.hasData(GothicSkills.QUESTS));
        // Changing dimension must not lose the client's copy.
        server.changeDimension(respawned, Level.NETHER);
        assertEquals(expected, mc.player.getData(GothicSkills.PROGRESS));

        server.logout(respawned);
        JsonObject saved = server.playerData.get("Dev").getAsJsonObject("attachments").getAsJsonObject("gothicskills:progress");
        // XP is stored as a JSON string, which keeps the full BigInteger; a plain number is still
        // read, as the change to 70 shows.
        assertTrue(saved.get("xp").getAsJsonPrimitive().isString());
        assertEquals(expected, progress(server.login("Dev", 4)));
        saved.addProperty("xp", 70);
        assertEquals(new Progression(2, 70, 20, 10, 10, 10), progress(server.login("Dev", 4)));
    }

    @Test
    void bowArrowsDealMoreWithDexterity() {
        Mob orc = spawn(Warband.ORC.get());
        type("easyskill skill set geschick 60");
        new AbstractArrow(player, new ItemStack(Items.BOW)).hit(orc);
        // At dexterity 60 an arrow fired from a bow does 9 instead of 6, a 50% rise. An arrow with
        // an empty weapon stack gets no bonus and does 6.
        assertEquals(36 - 9, orc.getHealth());
        new AbstractArrow(player, ItemStack.EMPTY).hit(orc);
        assertEquals(36 - 9 - 6, orc.getHealth());
    }

    @Test
    void swordsAndAxesCritAtSkill100AndBareHandsNever() {
        type("easyskill skill set einhand 100");
        type("easyskill skill set zweihand 100");
        Mob orc = spawn(Warband.ORC.get());
        player.attack(orc);
        // Bare hands deal 1 and never crit, even at skill 100.
        assertEquals(35, orc.getHealth());
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Arsenal.GUARD_BLADE.get()));
        player.attack(orc);
        // The guard blade's 9 doubles to 18 at one-handed 100.
        assertEquals(35 - 2 * 9, orc.getHealth());
        assertEquals("[overlay] Critical hit!", mc.player.chat.getLast());
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Arsenal.WAR_AXE.get()));
        Mob second = spawn(Warband.ORC.get());
        player.attack(second);
        // The war axe uses two-handed skill, so its 12 doubles to 24 on a fresh orc.
        assertEquals(36 - 2 * 12, second.getHealth());
    }

    @Test
    void progressionRules() {
        Progression p = Progression.START;
        assertEquals(BigInteger.valueOf(500), p.nextLevelXp());
        assertEquals(new Progression(2, 50, 20, 10, 10, 10), p.addXp(1300));
        // Each level needs half again as much as the last, rounded: 500, 750, 1125, then 1688 once
        // 2425 XP have reached level 3.
        assertEquals(BigInteger.valueOf(1688), p.addXp(1300 + 1125).nextLevelXp());
        Progression max = p.addXp(BigInteger.TEN.pow(40));
        // Level 100 is the cap: XP beyond it is dropped, and 100 levels give 1000 LP.
        assertEquals(new Progression(100, 0, 1000, 10, 10, 10), max);
        assertSame(max, max.addXp(5));
        // Additions that change nothing return the same instance.
        assertSame(p, p.addXp(0));

        Progression trainee = new Progression(0, 0, 8, 28, 98, 10);
        // Index 0 is one-handed, as train(0, 5) shows. Raising 28 by 5 costs 8 LP, while a step of
        // 2 gets -1, as do 98 + 5 past the cap of 100 and the index 3.
        assertEquals(8, trainee.cost(0, 5));
        assertEquals(-1, trainee.cost(0, 2));
        assertEquals(-1, trainee.cost(1, 5));
        assertEquals(-1, trainee.cost(3, 1));
        assertEquals(new Progression(0, 0, 0, 33, 98, 10), trainee.train(0, 5));
        // A refused training returns the same instance, and so does START, which has 0 LP.
        assertSame(trainee, trainee.train(1, 5));
        assertSame(Progression.START, Progression.START.train(2, 1));

        assertEquals("999999999", Progression.displayXp(BigInteger.valueOf(999_999_999)));
        // Beyond nine digits, XP switches to scientific notation with three significant digits.
        assertEquals("1.23e+09", Progression.displayXp(BigInteger.valueOf(1_234_567_890)));

        // A non-numeric xp string fails decoding instead of falling back to a default.
        assertTrue(ProgressData.CODEC.decode(JsonParser.parseString("{\"xp\": \"lots\"}").getAsJsonObject()).isError());
        // Missing fields take START's values.
        assertEquals(new Progression(3, 0, 0, 10, 10, 10), ProgressData.CODEC.decode(JsonParser.parseString("{\"level\": 3}").getAsJsonObject()).getOrThrow());
    }
}
