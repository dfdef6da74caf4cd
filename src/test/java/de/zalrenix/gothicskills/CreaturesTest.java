/*
 * Checks the mod's creatures and the rule that keeps shields away from axes, all inside a live
 * test world. Mobs are created by registry id and placed at (0.5, 64, 2.5). Their equipment,
 * goals, sounds, rewards, saved-data handling, flight, spell casting, drops and renderers are then
 * asserted after ticks or direct hits. spawn casts to whatever mob class the caller names, so a
 * wrong kind shows up as a ClassCastException at the assignment. dropped looks for loose item
 * entities of one item anywhere in the overworld, which is how both a shield pushed out of a full
 * inventory and creature loot are detected.
 */
package de.zalrenix.gothicskills;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class CreaturesTest extends TestGame {
    @SuppressWarnings("unchecked")
    <T extends Mob> T spawn(String kind) {
        T mob = (T) BuiltInRegistries.ENTITY_TYPE.getValue(GothicSkills.id(kind)).create(server.overworld(), EntitySpawnReason.COMMAND);
        mob.setPos(0.5, 64, 2.5);
        server.overworld().addFreshEntity(mob);
        return mob;
    }

    boolean dropped(Item item) { return !server.overworld().getEntitiesOfClass(ItemEntity.class, null, e -> e.getItem().is(item)).isEmpty(); }

    @Test
    void anAxeBesideAShieldPutsTheShieldAwayAndKeepsItFromBeingRaised() {
        var inventory = player.getInventory();
        // Slot 1 is selected so that slot 0 is the first free slot and the selected slot is passed
        // over.
        inventory.setSelectedSlot(1);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Arsenal.WAR_AXE.get()));
        player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.SHIELD));
        // Raising a shield in the off hand is refused outright while an axe is held.
        player.startUsingItem(InteractionHand.OFF_HAND);
        assertFalse(player.isUsingItem());
        tick(1);
        assertTrue(player.getOffhandItem().isEmpty());
        assertTrue(inventory.getItem(0).is(Items.SHIELD), "the first free slot other than the selected one");
        // Filling all 36 slots with full coal stacks leaves no room, so the next displaced shield
        // has to be dropped.
        for (int i = 0; i < 36; i++) inventory.setItem(i, new ItemStack(Items.COAL, 64));
        inventory.setItem(1, new ItemStack(Items.SHIELD));
        // Now the selected slot 1 holds the shield and a vanilla stone axe sits in the off hand,
        // so the rule also applies with the hands swapped and to vanilla axes.
        player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.STONE_AXE));
        tick(1);
        assertTrue(inventory.getItem(1).isEmpty() && dropped(Items.SHIELD));
        // A blade is not an axe, so the shield stays and can be raised.
        inventory.setItem(1, new ItemStack(Arsenal.GUARD_BLADE.get()));
        player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.SHIELD));
        player.startUsingItem(InteractionHand.OFF_HAND);
        tick(1);
        assertTrue(player.isUsingItem() && player.getOffhandItem().is(Items.SHIELD));
    }

    @Test
    void orcsAndGoblinsArmTargetSoundAndKeepTheOrcBaseValues() {
        WarbandMob orc = spawn("orc"), goblin = spawn("goblin");
        assertTrue(goblin.getMainHandItem().is(Items.WOODEN_SWORD));
        assertTrue(orc.getMainHandItem().is(Items.STONE_AXE) || orc.getMainHandItem().is(Items.STONE_SWORD));
        assertEquals(List.of(10, 5), List.of(orc.getExperienceReward(), goblin.getExperienceReward()));
        var targets = orc.targetSelector.goals;
        // There are three target goals in priority order: retaliate and alert others, hunt
        // players, then hunt villagers.
        assertEquals(List.of(1, 2, 3), targets.stream().map(g -> g.priority()).toList());
        assertTrue(((HurtByTargetGoal) targets.get(0).goal()).alertOthers);
        assertEquals(Player.class, ((NearestAttackableTargetGoal<?>) targets.get(1).goal()).targetType);
        assertEquals(Villager.class, ((NearestAttackableTargetGoal<?>) targets.get(2).goal()).targetType);
        // The orc takes 1 damage and lives, while the goblin takes 100 and dies, so both hurt and
        // death sounds get played.
        orc.hurtServer(server.overworld(), player.damageSources().playerAttack(player), 1);
        goblin.hurtServer(server.overworld(), player.damageSources().playerAttack(player), 100);
        assertTrue(server.overworld().sounds.containsAll(List.of(SoundEvents.HUSK_HURT, SoundEvents.ZOMBIE_HURT, SoundEvents.ZOMBIE_DEATH)));
        assertEquals(List.of(0.65F, 1.55F), List.of(orc.getVoicePitch(), goblin.getVoicePitch()));
        var save = JsonParser.parseString("{\"attributes\": {\"movement_speed\": 0.5, \"attack_damage\": 7},"
                + " \"equipment\": {\"mainhand\": \"minecraft:iron_sword\"}}").getAsJsonObject();
        // For the orc the saved attributes are discarded, leaving speed 0.29 and attack 2.0, while
        // the saved main-hand item still loads.
        orc.load(save);
        assertEquals(0.29, orc.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue());
        assertEquals(2.0, orc.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue());
        assertTrue(orc.getMainHandItem().is(Items.IRON_SWORD));
        WarbandMob loaded = spawn("goblin");
        // A goblin loading the same save does take the saved speed, so goblins do not share the
        // orc's reset.
        loaded.load(save);
        assertEquals(0.5, loaded.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue());
    }

    @Test
    void theBloodflyFliesTheShamanCastsAndEachKindRewardsAndDrops() {
        BeastMob fly = spawn("bloodfly");
        assertInstanceOf(FlyingPathNavigation.class, fly.getNavigation());
        // Loading NoGravity false must not ground the bloodfly, because the next tick turns it
        // back on.
        fly.load(JsonParser.parseString("{\"NoGravity\": false}").getAsJsonObject());
        player.setPos(0.5, 70, 10.5);
        fly.setTarget(player);
        tick(1);
        assertTrue(fly.isNoGravity());
        double before = fly.distanceToSqr(player);
        tick(5);
        // After five ticks the bloodfly stays above its spawn height and has closed in on its
        // target.
        assertTrue(fly.getY() > 64 && fly.distanceToSqr(player) < before);
        assertEquals(SoundEvents.BEE_LOOP_AGGRESSIVE, fly.getAmbientSound());

        BeastMob shaman = spawn("orc_shaman");
        // An empty equipment entry still leaves the shaman holding its blaze rod.
        shaman.load(JsonParser.parseString("{\"equipment\": {}}").getAsJsonObject());
        assertTrue(shaman.getMainHandItem().is(Items.BLAZE_ROD));
        // Level 20 gives 10 + 2 × 20 = 50 health, so a drop to 46 after 60 ticks with the player
        // 11 blocks away shows the spell landed.
        type("easyskill level set 20");
        player.setPos(0.5, 64, 13.5);
        shaman.setTarget(player);
        tick(60);
        assertEquals(46, player.getHealth());
        assertTrue(server.overworld().sounds.contains(SoundEvents.EVOKER_CAST_SPELL));
        // At 13 blocks away, no further damage lands in another 60 ticks.
        player.setPos(0.5, 64, 15.5);
        tick(60);
        assertEquals(46, player.getHealth(), "13 blocks away is out of reach");

        assertEquals(List.of(20, 6), List.of(((BeastMob) spawn("shadowbeast")).getExperienceReward(), fly.getExperienceReward()));
        // 100 damage kills both mobs; the fly must drop a wing and the wolf a fang.
        for (Mob mob : List.of(fly, spawn("wild_wolf"))) mob.hurtServer(server.overworld(), player.damageSources().playerAttack(player), 100);
        assertTrue(dropped(Arsenal.WING.get()) && dropped(Arsenal.FANG.get()));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void eachCreatureRendersWithItsBakedPartsScaleAndTexture() {
        // This is the expected uniform scale of each model's root part, read through xScale.
        Map<String, Float> scales = Map.of("orc", 1.075F, "goblin", 0.625F, "scavenger", 1F, "wild_wolf", 1F, "bloodfly", 0.45F,
                "field_raider", 0.75F, "shadowbeast", 1.3F, "orc_shaman", 1F);
        scales.forEach((kind, scale) -> {
            HumanoidMobRenderer renderer = Minecraft.RENDERERS.get(BuiltInRegistries.ENTITY_TYPE.getValue(GothicSkills.id(kind)));
            assertEquals(scale, renderer.getModel().root().xScale, kind);
            Identifier texture = renderer.getTextureLocation(renderer.createRenderState());
            // The texture path from a fresh render state must exist as a resource on the test
            // classpath.
            assertNotNull(getClass().getResource("/assets/" + texture.getNamespace() + "/" + texture.getPath()), kind);
        });
        ModelPart scavenger = root("scavenger"), shaman = root("orc_shaman"), orc = root("orc");
        for (ModelPart part : List.of(scavenger.getChild("head").getChild("beak"), shaman.getChild("body").getChild("robe"),
                root("field_raider").getChild("head").getChild("antennae"), root("shadowbeast").getChild("head").getChild("horn"),
                root("wild_wolf").getChild("body").getChild("tail"), orc.getChild("head").getChild("tusks"), orc.getChild("right_arm").getChild("pauldron")))
            assertFalse(part.cubes.isEmpty());
        // Goblins share the orc's humanoid layout but not its tusks, so asking for that part
        // throws.
        assertThrows(RuntimeException.class, () -> root("goblin").getChild("head").getChild("tusks"));

        BeastMob fly = spawn("bloodfly");
        fly.tickCount = 10;
        HumanoidMobRenderer renderer = Minecraft.RENDERERS.get(fly.getType());
        // extract turns tickCount 10 into the model pose. The left wing's roll is expected to be
        // sin(25) × 0.6, and the right wing mirrors it.
        renderer.extract(fly);
        ModelPart body = renderer.getModel().root().getChild("body");
        assertEquals((float) Math.sin(25) * 0.6F, body.getChild("wing_l").zRot);
        assertEquals(-body.getChild("wing_l").zRot, body.getChild("wing_r").zRot);
    }

    /**
     * Returns the root model part of the renderer registered for a kind's entity type.
     */
    ModelPart root(String kind) { return Minecraft.RENDERERS.get(BuiltInRegistries.ENTITY_TYPE.getValue(GothicSkills.id(kind))).getModel().root(); }
}
