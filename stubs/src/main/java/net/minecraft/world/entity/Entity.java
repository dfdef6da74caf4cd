// Game stand-in for this build.
package net.minecraft.world.entity;

import com.google.gson.JsonObject;
import com.mojang.serialization.DataResult;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class Entity {
    private static int nextId;
    private final EntityType<?> type;
    private Level level;
    private final int id = ++nextId;
    protected final Random random = new Random();
    protected final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    public int tickCount;
    private double x, y, z;
    private boolean noGravity, removed;
    private Component customName;
    protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public int getId() { return id; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public boolean isAlive() { return !removed; }
    public void discard() { removed = true; }
    public double distanceToSqr(Entity o) { return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z); }

    public AABB getBoundingBox() {
        double r = type.width / 2;
        return new AABB(x - r, y, z - r, x + r, y + type.height, z + r);
    }

    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    public boolean isNoGravity() { return noGravity; }
    public void setCustomName(Component name) { customName = name; }
    public Component getCustomName() { return customName; }
    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public Random getRandom() { return random; }
    public DamageSources damageSources() { return new DamageSources(); }
    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }

    @SuppressWarnings("unchecked")
    public <T> T getData(Supplier<AttachmentType<T>> type) {
        return (T) attachments.computeIfAbsent(type.get(), t -> t.defaultValue.get());
    }

    public boolean hasData(Supplier<? extends AttachmentType<?>> type) { return attachments.containsKey(type.get()); }

    public <T> void setData(Supplier<AttachmentType<T>> type, T value) {
        attachments.put(type.get(), value);
        syncData(type);
    }

    public void syncData(Supplier<? extends AttachmentType<?>> type) { sync(type.get()); }

    // Sends the value through its stream codec to the clients whose players the type accepts.
    private <T> void sync(AttachmentType<T> type) {
        if (type.stream == null || !(level instanceof ServerLevel server)) return;
        for (ServerPlayer to : server.players()) if (type.syncTo.test(this, to)) {
            RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
            type.stream.encode(buffer, getData(() -> type));
            to.client.receive(id, type, type.stream.decode(buffer));
        }
    }

    /**
     * Only counts ticks in this stub; the game's entity tick also moves the entity and handles
     * fire, water and portals.
     */
    public void tick() { tickCount++; }

    // Attachments that have a codec are saved under their registry id.
    @SuppressWarnings("unchecked")
    public JsonObject save() {
        // Only attachments are written in this stub; the game also saves the entity's type id,
        // position, motion and rotation.
        JsonObject json = new JsonObject(), saved = new JsonObject();
        attachments.forEach((type, value) -> {
            if (type.codec == null) return;
            JsonObject fields = new JsonObject();
            ((AttachmentType<Object>) type).codec.encode(value, fields);
            saved.add(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type).toString(), fields);
        });
        json.add("attachments", saved);
        return json;
    }

    // A value its codec refuses is left out, as the game does.
    public void load(JsonObject json) {
        if (json.has("attachments")) json.getAsJsonObject("attachments").entrySet().forEach(e -> {
            AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.getValue(Identifier.parse(e.getKey()));
            DataResult<?> value = type.codec.decode(e.getValue().getAsJsonObject());
            if (!value.isError()) attachments.put(type, value.getOrThrow());
        });
        if (json.has("NoGravity")) noGravity = json.get("NoGravity").getAsBoolean();
        readAdditionalSaveData(new ValueInput(json));
    }

    protected void readAdditionalSaveData(ValueInput input) {}

    /**
     * The same value objects are shared in this stub, where NeoForge copies each one through its
     * serializer; as there, only types marked copyOnDeath carry over unless all is set.
     */
    public void copyAttachmentsFrom(Entity old, boolean all) {
        old.attachments.forEach((type, value) -> {
            if (all || type.copyOnDeath) attachments.put(type, value);
        });
    }
}
