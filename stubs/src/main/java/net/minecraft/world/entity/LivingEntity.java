// Stand-in of the game for this build.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private boolean sleeping;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        DefaultAttributes.SUPPLIERS.get(type).values().forEach((a, v) -> attributes.put(a, new AttributeInstance(v)));
        health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR)
                .add(Attributes.KNOCKBACK_RESISTANCE);
    }

    public AttributeInstance getAttribute(Attribute attribute) { return attributes.get(attribute); }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Math.clamp(health, 0, getMaxHealth()); }

    public float getMaxHealth() { return (float) getAttribute(Attributes.MAX_HEALTH).getValue(); }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }

    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }

    public ItemStack getItemHeldByArm(HumanoidArm arm) { return arm == HumanoidArm.RIGHT ? getMainHandItem() : getOffhandItem(); }

    @Override
    public boolean isAlive() { return super.isAlive() && health > 0; }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (!isAlive()) return false;
        LivingIncomingDamageEvent event = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (event.isCanceled()) return false;
        setHealth(health - event.getAmount());
        playSound(getHurtSound(source));
        if (health <= 0 && !NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) die();
        return true;
    }

    protected void die() {
        playSound(getDeathSound());
        discard();
    }

    protected void playSound(SoundEvent sound) {
        if (sound != null) level().playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), 1, getVoicePitch());
    }

    public boolean isSleeping() { return sleeping; }

    public void startSleeping(BlockPos bed) { sleeping = true; }

    public boolean isBaby() { return false; }

    // Clear when no solid block stands on the line between the two entities' eyes.
    public boolean hasLineOfSight(Entity other) {
        double x = other.getX() - getX(), y = other.getY() - getY(), z = other.getZ() - getZ();
        int steps = (int) (Math.sqrt(x * x + y * y + z * z) * 4);
        for (int i = 1; i < steps; i++)
            if (level().getBlockState(BlockPos.containing(getX() + x * i / steps, getY() + 1.5 + y * i / steps, getZ() + z * i / steps)).isSolidRender())
                return false;
        return true;
    }

    public void stopUsingItem() {}

    public void aiStep() {}

    protected SoundEvent getHurtSound(DamageSource source) { return null; }

    protected SoundEvent getDeathSound() { return null; }

    public float getVoicePitch() { return 1; }
}
