// Stand-in of the game for this build.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;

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

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }

    public boolean isSleeping() { return false; }

    public boolean isBaby() { return false; }

    public boolean hasLineOfSight(Entity other) { return true; }

    public void stopUsingItem() {}

    public void aiStep() {}

    protected void readAdditionalSaveData(ValueInput input) {}

    protected SoundEvent getHurtSound(DamageSource source) { return null; }

    protected SoundEvent getDeathSound() { return null; }

    public float getVoicePitch() { return 1; }
}
