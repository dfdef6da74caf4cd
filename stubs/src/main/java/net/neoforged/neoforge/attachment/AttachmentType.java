// Game stand-in for this build.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.MapCodec;

import java.util.function.*;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerPlayer;

// The type is its own builder.
public final class AttachmentType<T> {
    public final Supplier<T> defaultValue;
    public MapCodec<T> codec;
    public boolean copyOnDeath;
    public BiPredicate<Object, ServerPlayer> syncTo;
    public StreamCodec<? super RegistryFriendlyByteBuf, T> stream;

    private AttachmentType(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }
    public static <T> AttachmentType<T> builder(Supplier<T> defaultValue) { return new AttachmentType<>(defaultValue); }
    public AttachmentType<T> serialize(MapCodec<T> codec) { this.codec = codec; return this; }
    public AttachmentType<T> copyOnDeath() { copyOnDeath = true; return this; }

    public AttachmentType<T> sync(BiPredicate<Object, ServerPlayer> syncTo, StreamCodec<? super RegistryFriendlyByteBuf, T> stream) {
        this.syncTo = syncTo;
        this.stream = stream;
        return this;
    }

    /**
     * Returns this same object, so later builder calls still change it; NeoForge's build makes a
     * separate type.
     */
    public AttachmentType<T> build() { return this; }
}
