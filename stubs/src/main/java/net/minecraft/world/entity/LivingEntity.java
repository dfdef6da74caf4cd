// Game stand-in for this build.
package net.minecraft.world.entity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private boolean sleeping;
    private ItemStack useItem = ItemStack.EMPTY;
    private final Map<EquipmentSlot, ItemStack> lastHands = new EnumMap<>(EquipmentSlot.class);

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
        // Damage goes straight to health in this stub after the incoming-damage event; the game
        // also applies invulnerability time, armor, effects and later damage events.
        setHealth(health - event.getAmount());
        playSound(getHurtSound(source));
        if (health <= 0 && !NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) die();
        return true;
    }

    // Drops what the entity's loot table names, one of each entry.
    protected void die() {
        playSound(getDeathSound());
        // Removal is immediate in this stub; the game keeps a dead entity through its death
        // animation before removing it.
        discard();
        Identifier id = BuiltInRegistries.ENTITY_TYPE.getKey(getType());
        for (JsonObject table : MinecraftServer.data("data/" + id.getNamespace() + "/loot_table/entities/" + id.getPath() + ".json"))
            for (JsonElement pool : table.getAsJsonArray("pools"))
                for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries"))
                    level().addFreshEntity(new ItemEntity(level(), getX(), getY(), getZ(),
                            new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(entry.getAsJsonObject().get("name").getAsString())))));
    }

    protected void playSound(SoundEvent sound) {
        if (sound != null) level().playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), 1, getVoicePitch());
    }

    public boolean isSleeping() { return sleeping; }
    /**
     * The bed is ignored in this stub; the game also stores the sleeping position and moves the
     * entity onto the bed.
     */
    public void startSleeping(BlockPos bed) { sleeping = true; }
    public boolean isBaby() { return false; }

    // Clear when no solid block stands on the line between the two entities' eyes.
    public boolean hasLineOfSight(Entity other) {
        // Samples four points per block at a fixed eye height of 1.5 in this stub; the game traces
        // a ray between the true eye positions and gives no sight past 128 blocks or across
        // levels.
        double x = other.getX() - getX(), y = other.getY() - getY(), z = other.getZ() - getZ();
        int steps = (int) (Math.sqrt(x * x + y * y + z * z) * 4);
        for (int i = 1; i < steps; i++)
            if (level().getBlockState(BlockPos.containing(getX() + x * i / steps, getY() + 1.5 + y * i / steps, getZ() + z * i / steps)).isSolidRender())
                return false;
        return true;
    }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
        if (!NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Start(this, stack)).isCanceled()) useItem = stack;
    }

    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public void stopUsingItem() { useItem = ItemStack.EMPTY; }

    // A change of either hand's item since the last tick is announced, then the entity acts.
    @Override
    public void tick() {
        super.tick();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack now = getItemBySlot(slot), before = lastHands.getOrDefault(slot, ItemStack.EMPTY);
            if (now.getItem() != before.getItem() || now.getCount() != before.getCount()) {
                lastHands.put(slot, now.copy());
                NeoForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this));
            }
        }
        aiStep();
    }

    public void aiStep() {}

    // Permanent modifiers and health are saved; health is read back after them, capped at the maximum.
    @Override
    public JsonObject save() {
        JsonObject json = super.save(), kept = new JsonObject();
        attributes.forEach((a, i) -> kept.add(a.name(), i.save()));
        json.add("modifiers", kept);
        json.addProperty("Health", health);
        return json;
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        JsonObject json = input.json();
        if (json.has("attributes")) attributes.forEach((a, i) -> {
            if (json.getAsJsonObject("attributes").has(a.name())) i.setBaseValue(json.getAsJsonObject("attributes").get(a.name()).getAsDouble());
        });
        if (json.has("modifiers")) attributes.forEach((a, i) -> i.load(json.getAsJsonObject("modifiers").getAsJsonObject(a.name())));
        if (json.has("Health")) setHealth(json.get("Health").getAsFloat());
        if (!json.has("equipment")) return;
        JsonObject hands = json.getAsJsonObject("equipment");
        setItemSlot(EquipmentSlot.MAINHAND, hands.has("mainhand")
                ? new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(hands.get("mainhand").getAsString()))) : ItemStack.EMPTY);
    }

    protected SoundEvent getHurtSound(DamageSource source) { return null; }
    protected SoundEvent getDeathSound() { return null; }
    /**
     * Always 1 in this stub; the game varies the pitch at random and raises it for babies.
     */
    public float getVoicePitch() { return 1; }
}
