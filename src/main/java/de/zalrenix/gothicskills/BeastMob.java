/*
 * A single mob class serves every bestiary kind and chooses its behaviour from the path of its
 * entity type's registry key. The constructor sets the experience reward, flight and equipment.
 * aiStep runs the vanilla tick and then adds bloodfly steering and the shaman's timed spell. Goals
 * and hurt or death sounds are the same for every kind; only the ambient sound varies.
 */
package de.zalrenix.gothicskills;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;

/**
 * Gemeinsame Klasse für alle Arten des Bestiariums; das Verhalten richtet sich
 * nach dem Registriernamen. Die Blutfliege fliegt, der Ork-Schamane wirkt
 * Magie auf nahe Ziele in Sichtlinie.
 */
public final class BeastMob extends Monster {

    public BeastMob(EntityType<? extends BeastMob> type, Level level) {
        super(type, level);
        // kind() depends only on the entity type, so it can be read inside the constructor.
        // Shadowbeasts give 20 experience, and every other kind gives 6.
        this.xpReward = kind().equals("shadowbeast") ? 20 : 6;
        if (isFly()) {
            // A move control that turns at most 20 degrees and hovers in place, together with
            // disabled gravity, keeps the bloodfly airborne.
            this.moveControl = new FlyingMoveControl(this, 20, true);
            setNoGravity(true);
        }
        equip();
    }

    public String kind() {
        return BuiltInRegistries.ENTITY_TYPE.getKey(getType()).getPath();
    }

    public boolean isFly() {
        return kind().equals("bloodfly");
    }

    /** Gibt dem Schamanen serverseitig eine Lohenrute als Stab, wenn seine Haupthand leer ist. */
    private void equip() {
        if (level().isClientSide() || !kind().equals("orc_shaman") || !getMainHandItem().isEmpty()) {
            return;
        }
        setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BLAZE_ROD));
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // equip runs again after loading. A saved shaman whose main hand comes back empty gets its
        // rod again, while a loaded item stays untouched.
        equip();
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        // kind() reads only the entity type, so choosing the navigation this way works while
        // construction is still underway.
        if (isFly()) {
            return new FlyingPathNavigation(this, level);
        }
        return super.createNavigation(level);
    }

    @Override
    protected void registerGoals() {
        // Every kind gets these goals, the bloodfly included. Lower numbers take precedence.
        // Targets come first from whoever hurt the mob, then from the nearest player in sight.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (isFly()) {
            // Gravity is turned off again each tick. With a live target, the server steers the
            // flyer to 0.8 blocks above the target's feet.
            setNoGravity(true);
            if (!level().isClientSide() && getTarget() != null && getTarget().isAlive()) {
                moveControl.setWantedPosition(getTarget().getX(), getTarget().getY() + 0.8,
                        getTarget().getZ(), 1.0);
            }
        }
        if (!(level() instanceof ServerLevel server)) {
            return;
        }
        // The spell is tried only when tickCount is a multiple of 60. It needs a target closer
        // than 12 blocks (144 is 12 squared) and in sight. A target 13 blocks away at tick 120
        // waits until tick 180.
        if (kind().equals("orc_shaman") && tickCount % 60 == 0 && getTarget() != null
                && distanceToSqr(getTarget()) < 144.0 && hasLineOfSight(getTarget())) {
            LivingEntity target = getTarget();
            server.sendParticles(ParticleTypes.WITCH, target.getX(), target.getY() + 1.0, target.getZ(), 16, 0.4, 0.5, 0.4, 0.02);
            // The spell deals 4 magic damage credited to the shaman. Because the player argument
            // is null, every player nearby hears the sound.
            target.hurtServer(server, damageSources().indirectMagic(this, this), 4.0f);
            server.playSound(null, blockPosition(), SoundEvents.EVOKER_CAST_SPELL, getSoundSource(), 0.8f, 0.7f);
        }
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // Kinds without a case, scavenger and field_raider, fall back to the spider sound.
        return switch (kind()) {
            case "wild_wolf", "shadowbeast" -> SoundEvents.WOLF_GROWL_BABY.value();
            case "bloodfly" -> SoundEvents.BEE_LOOP_AGGRESSIVE;
            case "orc_shaman" -> SoundEvents.EVOKER_AMBIENT;
            default -> SoundEvents.SPIDER_AMBIENT;
        };
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.SPIDER_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.SPIDER_DEATH;
    }
}
