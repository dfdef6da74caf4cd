/*
 * Defines a hostile melee mob with two variants chosen by entity type: the Warband.GOBLIN type,
 * and every other type built from this class. isGoblin is checked each time it is needed, so
 * experience reward, starting weapon, loaded attributes, sounds and voice pitch all branch on it.
 * A weapon is handed out on the server, both at construction and after save data is read, and only
 * while the main hand is empty.
 */
package de.zalrenix.gothicskills;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;

public final class WarbandMob extends Monster {
    public WarbandMob(EntityType<? extends WarbandMob> type, Level level) {
        super(type, level);
        // Goblins give 5 experience and other variants give 10.
        this.xpReward = isGoblin() ? 5 : 10;
        equip();
    }
    public boolean isGoblin() {
        return this.getType() == Warband.GOBLIN.get();
    }
    private void equip() {
        // This runs only on the server and never replaces an item already held, so a weapon read
        // from save data is kept.
        if (!this.level().isClientSide() && this.getMainHandItem().isEmpty()) {
            this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(
                isGoblin() ? Items.WOODEN_SWORD : (this.random.nextBoolean() ? Items.STONE_AXE : Items.STONE_SWORD)));
        }
    }
    
    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // This runs after super, so equipment read from the save takes precedence over a fresh
        // weapon.
        equip();
        // Orcs get their own speed and damage base values on load
        if (!isGoblin()) {
            // These base values are set on every load, after super has read attributes, so they
            // replace any saved base for these two attributes.
            this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.29D);
            this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(2.0D);
            equip();
        }
    }
    @Override
    protected void registerGoals() {
        // When goals compete, lower numbers win. Floating runs first so the mob does not sink
        // while chasing.
        goalSelector.addGoal(0, new FloatGoal(this));
        // With false, the mob stops pursuing once it loses sight of the target.
        goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0D, false));
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
        // Retaliation ranks above hunting, and setAlertOthers pulls nearby mobs of the same type
        // into the fight.
        targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers());
        // Players are preferred over villagers, and both searches require line of sight.
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, Villager.class, true));
    }
    @Override protected SoundEvent getAmbientSound() { return isGoblin() ? SoundEvents.ZOMBIE_AMBIENT : SoundEvents.HUSK_AMBIENT; }
    @Override protected SoundEvent getHurtSound(DamageSource s) { return isGoblin() ? SoundEvents.ZOMBIE_HURT : SoundEvents.HUSK_HURT; }
    @Override protected SoundEvent getDeathSound() { return isGoblin() ? SoundEvents.ZOMBIE_DEATH : SoundEvents.HUSK_DEATH; }
    /**
     * Goblins get a high pitch and other variants a low one, layered over the zombie or husk
     * sounds above.
     */
    @Override public float getVoicePitch() { return isGoblin() ? 1.55F : 0.65F; }
}
