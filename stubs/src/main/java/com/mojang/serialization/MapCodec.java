// Game stand-in for this build.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.*;

public interface MapCodec<A> {
    /**
     * Works on a JsonObject directly, where the library's MapCodec goes through DynamicOps.
     */
    DataResult<A> decode(JsonObject json);
    void encode(A value, JsonObject json);
    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }

    static <A> MapCodec<A> of(Function<JsonObject, DataResult<A>> decode, BiConsumer<A, JsonObject> encode) {
        return new MapCodec<>() {
            public DataResult<A> decode(JsonObject json) { return decode.apply(json); }

            public void encode(A value, JsonObject json) { encode.accept(value, json); }
        };
    }
}
