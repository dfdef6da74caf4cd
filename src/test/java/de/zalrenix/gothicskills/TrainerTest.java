/*
 * Covers the trainer villager: who can open the teacher screen by right-clicking, how the training
 * buttons spend learning points, how orders are accepted, delivered and paid, and how villages get
 * a trainer and a training stone. villager builds a plain or trainer villager at height 64. click
 * presses a point of the open screen measured from its corner at (LEFT, TOP), the same layout
 * ClientTest uses. State lives in the PROGRESS and QUESTS attachments read from the server player,
 * while what the user sees is checked in rendered frames and client chat.
 */
package de.zalrenix.gothicskills;

import static org.junit.jupiter.api.Assertions.*;


import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.npc.villager.VillagerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class TrainerTest extends TestGame {
    static final int LEFT = 61, TOP = 9;

    Villager villager(double x, double z, boolean trainer) {
        Villager v = EntityTypes.VILLAGER.create(server.overworld(), EntitySpawnReason.COMMAND);
        v.setPos(x, 64, z);
        // Only the profession is changed; the villager keeps the rest of its data.
        if (trainer) v.setVillagerData(v.getVillagerData().withProfession(GothicSkills.TRAINER));
        server.overworld().addFreshEntity(v);
        return v;
    }

    Progression progress() { return player.getData(GothicSkills.PROGRESS); }

    void click(int x, int y) { mc.gui.screen().mouseClicked(LEFT + x, TOP + y); }

    @Test
    void rightClickingANearTrainerInSightOpensTheTeacherScreenAndNeverTrades() {
        Villager trainer = villager(0.5, 3.5, true);
        player.interactOn(trainer, InteractionHand.MAIN_HAND);
        assertTrue(((TrainingMenu) player.containerMenu).hasTeacher());
        assertTrue(frame(-1, -1).contains("Teacher"));
        mc.gui.screen().onClose();
        // A block at height 65, between the player and the trainer, breaks the line of sight.
        server.overworld().setBlock(new BlockPos(0, 65, 2), GothicSkills.TRAINING_STONE.get().defaultBlockState(), 3);
        player.interactOn(trainer, InteractionHand.MAIN_HAND);
        assertNull(mc.gui.screen(), "a block stands in the line of sight");
        // None of the next cases opens a screen: a trainer 8 blocks away, a sleeping trainer, and
        // a near trainer while the player is a spectator.
        player.interactOn(villager(8.5, 0.5, true), InteractionHand.MAIN_HAND);
        Villager sleeping = villager(3.5, 0.5, true);
        sleeping.startSleeping(sleeping.blockPosition());
        player.interactOn(sleeping, InteractionHand.MAIN_HAND);
        Villager near = villager(-2.5, 0.5, true);
        player.spectator = true;
        player.interactOn(near, InteractionHand.MAIN_HAND);
        assertNull(mc.gui.screen());
        assertSame(player.inventoryMenu, player.containerMenu);
        // No trainer started trading at any point.
        assertTrue(server.overworld().getEntitiesOfClass(Villager.class, null, v -> v.getTradingPlayer() != null).isEmpty());
        Villager farmer = villager(-2.5, 2.5, false);
        player.interactOn(farmer, InteractionHand.MAIN_HAND);
        // An ordinary villager still trades.
        assertSame(player, farmer.getTradingPlayer());
    }

    @Test
    void theButtonsTrainSkillsForLearningPointsWithinTheRules() {
        Villager trainer = villager(0.5, 3.5, true);
        type("easyskill lp add 14");
        type("easyskill skill set zweihand 28");
        player.interactOn(trainer, InteractionHand.MAIN_HAND);
        tick(1);
        // Hovering the +5 button in the two-handed row shows its cost: raising 28 by 5 takes 8 LP.
        assertTrue(frame(LEFT + 255, TOP + 135).contains("Costs 8 LP"));
        // The buttons sit at x 215 for +1 and x 255 for +5, in rows at y 105 for one-handed, 135
        // for two-handed and 167 for dexterity.
        click(215, 105);
        click(215, 105);
        // Two clicks in one tick apply only once: one-handed goes from 10 to 11 for 1 LP, leaving
        // 13.
        assertEquals(new Progression(0, 0, 13, 11, 28, 10), progress(), "one training per tick");
        tick(1);
        click(255, 135);
        tick(1);
        click(255, 167);
        // Two-handed 28 to 33 cost 8 and dexterity 10 to 15 cost 5, which spends all 13 remaining
        // LP.
        assertEquals(new Progression(0, 0, 0, 11, 33, 15), progress());
        tick(1);
        click(215, 105);
        assertEquals(11, progress().oneHanded(), "no learning points left");
        type("easyskill lp add 10");
        type("easyskill skill set einhand 100");
        assertTrue(frame(LEFT + 215, TOP + 105).contains("Maximum reached"));
        click(215, 105);
        // At 100 the button shows Maximum reached and spends nothing.
        assertEquals(new Progression(0, 0, 10, 100, 33, 15), progress());
        trainer.setPos(0.5, 64, 9.5);
        click(215, 167);
        // Moved to z 9.5 the trainer is out of reach, so training is refused and the next tick
        // closes the screen.
        assertEquals(15, progress().dexterity(), "the trainer is out of range");
        tick(1);
        assertNull(mc.gui.screen());
    }

    @Test
    void ordersAreAcceptedDeliveredAndPaidInRotation() {
        player.interactOn(villager(0.5, 3.5, true), InteractionHand.MAIN_HAND);
        tick(1);
        click(170, 35);
        // On the orders tab the button at (150, 195) first accepts and then delivers; this first
        // click takes order 0.
        click(150, 195);
        assertEquals(0, player.getData(GothicSkills.QUESTS).active());
        tick(1);
        click(150, 195);
        // Delivering without the goods is refused with an overlay message.
        assertEquals("[overlay] You are missing goods for this order", mc.player.chat.getLast());
        player.getInventory().setItem(0, new ItemStack(Items.OAK_LOG, 16));
        player.getInventory().setItem(1, new ItemStack(Items.OAK_LOG, 16));
        tick(1);
        assertTrue(frame(-1, -1).containsAll(List.of("Timber for the palisade", "Bring 24 x Oak Log", "In your pack: 32 / 24",
                "Reward: 150 XP, 2 gold", "Deliver order")));
        click(150, 195);
        // Delivery takes exactly 24 of the 32 logs and pays 2 gold and 150 XP.
        assertEquals(8, Quests.count(player, Items.OAK_LOG));
        assertEquals(2, Quests.count(player, Items.GOLD_INGOT));
        assertEquals(150, progress().xp().intValue());
        assertEquals("Order delivered: +150 XP, 2 gold", mc.player.chat.getLast());
        tick(1199);
        assertTrue(frame(-1, -1).contains("Next order soon"));
        click(150, 195);
        // The delivering click plus 1199 ticks is one tick short of the 1200-tick wait, so no
        // order can be taken until the next tick.
        assertEquals(-1, player.getData(GothicSkills.QUESTS).active(), "1200 ticks to wait");
        tick(1);
        click(150, 195);
        assertEquals(1, player.getData(GothicSkills.QUESTS).active());
        player.getInventory().setItem(0, new ItemStack(Items.WHEAT, 25));
        for (int i = 1; i < 36; i++) player.getInventory().setItem(i, new ItemStack(Items.BLAZE_ROD, 64));
        tick(1);
        click(150, 195);
        // The wheat order takes 24 of the 25.
        assertEquals(1, Quests.count(player, Items.WHEAT));
        assertTrue(server.overworld().getEntitiesOfClass(ItemEntity.class, null, e -> e.getItem().is(Items.GOLD_INGOT)).stream()
                .anyMatch(e -> e.getItem().getCount() == 2), "gold is dropped when the inventory is full");
        // Setting the state directly moves the rotation: from (-1, 11, 0) the next accepted order
        // is number 5, the coal order.
        player.setData(GothicSkills.QUESTS, new Quests.State(-1, 11, 0));
        tick(1);
        click(150, 195);
        assertEquals(5, player.getData(GothicSkills.QUESTS).active());
        assertTrue(frame(-1, -1).contains("Coal for the forge"));
    }

    @Test
    void villagesWithoutATrainerGetOneBesideANewTrainingStone() {
        var level = server.overworld();
        level.villages.addAll(List.of(new BlockPos(0, 64, 0), new BlockPos(300, 64, 0), new BlockPos(600, 64, 0)));
        Villager unemployed = villager(10.5, 10.5, false);
        tick(200);
        // The unemployed villager near the first village is made a trainer and given a name.
        assertTrue(Gameplay.isTrainer(unemployed));
        assertEquals("Trainer", unemployed.getCustomName().getString());
        BlockPos stone = unemployed.getBrain().getMemory(MemoryModuleType.JOB_SITE).map(GlobalPos::pos).orElseThrow();
        assertSame(GothicSkills.TRAINING_STONE.get(), level.getBlockState(stone).getBlock());
        // The stone stands on a solid block with air above it.
        assertTrue(level.getBlockState(stone.below()).isSolidRender() && level.getBlockState(stone.above()).isAir());
        // take finds nothing free at the stone, which shows the trainer's job-site claim holds it.
        assertTrue(level.getPoiManager().take(h -> true, (h, p) -> p.equals(stone), stone, 1).isEmpty(), "its job site is claimed");

        Villager farmer = villager(20.5, 20.5, false), employed = villager(300.5, 0.5, false), floating = villager(600.5, 0.5, false);
        // Level 2 farmers are employed, so they are not converted.
        for (Villager v : List.of(farmer, employed)) v.setVillagerData(new VillagerData(Villager.FARMER, 2));
        floating.setPos(600.5, 80, 0.5);
        tick(200);
        List<Villager> trainers = level.getEntitiesOfClass(Villager.class, null, Gameplay::isTrainer);
        assertEquals(2, trainers.size(), "a trainer within 96 blocks, or no spot for a stone, stops a new one");
        Villager added = trainers.stream().filter(v -> v != unemployed).findFirst().orElseThrow();
        // The only new trainer is an added level 1 villager at x 300.5, the second village's
        // centre, while the employed farmer there stays a farmer.
        assertEquals(1, added.getVillagerData().level());
        assertEquals(300.5, added.getX());
        assertFalse(Gameplay.isTrainer(employed));
    }
}
