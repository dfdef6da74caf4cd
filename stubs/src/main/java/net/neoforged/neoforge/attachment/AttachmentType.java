// Stand-in of the game for this build.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.MapCodec;

import java.util.function.*;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerPlayer;

public record AttachmentType<T>(Supplier<T> defaultValue, MapCodec<T> codec, boolean copyOnDeath, BiPredicate<Object, ServerPlayer> syncTo,
        StreamCodec<? super RegistryFriendlyByteBuf, T> stream) {
    public static <T> Builder<T> builder(Supplier<T> defaultValue) { return new Builder<>(defaultValue); }

    public static final class Builder<T> {
        private final Supplier<T> defaultValue;
        private MapCodec<T> codec;
        private boolean copyOnDeath;
        private BiPredicate<Object, ServerPlayer> syncTo;
        private StreamCodec<? super RegistryFriendlyByteBuf, T> stream;

        private Builder(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }

        public Builder<T> serialize(MapCodec<T> codec) { this.codec = codec; return this; }

        public Builder<T> copyOnDeath() { copyOnDeath = true; return this; }

        public Builder<T> sync(BiPredicate<Object, ServerPlayer> syncTo, StreamCodec<? super RegistryFriendlyByteBuf, T> stream) {
            this.syncTo = syncTo;
            this.stream = stream;
            return this;
        }

        public AttachmentType<T> build() { return new AttachmentType<>(defaultValue, codec, copyOnDeath, syncTo, stream); }
    }
}
