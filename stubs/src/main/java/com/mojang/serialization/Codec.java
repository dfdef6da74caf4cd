// Game stand-in for this build.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.datafixers.util.Either;

import java.util.function.*;

public interface Codec<A> {
    Codec<String> STRING = primitive(JsonPrimitive::isString, JsonElement::getAsString, JsonPrimitive::new);
    Codec<Integer> INT = primitive(JsonPrimitive::isNumber, JsonElement::getAsInt, JsonPrimitive::new);
    Codec<Long> LONG = primitive(JsonPrimitive::isNumber, JsonElement::getAsLong, JsonPrimitive::new);
    DataResult<A> parse(JsonElement json);
    JsonElement encodeStart(A value);

    static <A> Codec<A> of(Function<JsonElement, DataResult<A>> parse, Function<A, JsonElement> encode) {
        return new Codec<>() {
            public DataResult<A> parse(JsonElement json) { return parse.apply(json); }

            public JsonElement encodeStart(A value) { return encode.apply(value); }
        };
    }

    private static <A> Codec<A> primitive(Predicate<JsonPrimitive> kind, Function<JsonElement, A> read, Function<A, JsonElement> write) {
        return of(j -> j.isJsonPrimitive() && kind.test(j.getAsJsonPrimitive()) ? DataResult.success(read.apply(j))
                : DataResult.error(() -> "Not a valid value: " + j), write);
    }

    static <L, R> Codec<Either<L, R>> either(Codec<L> left, Codec<R> right) {
        return of(j -> {
            DataResult<L> l = left.parse(j);
            return l.isError() ? right.parse(j).map(Either::right) : l.map(Either::left);
        }, e -> e.map(left::encodeStart, right::encodeStart));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<S>> to, Function<? super S, ? extends A> from) {
        return of(j -> parse(j).flatMap(to), s -> encodeStart(from.apply(s)));
    }

    default MapCodec<A> optionalFieldOf(String name, A fallback) {
        // Encoding always writes the field here, while the library's codec leaves it out when the
        // value equals the fallback.
        return MapCodec.of(o -> o.has(name) ? parse(o.get(name)) : DataResult.success(fallback), (v, o) -> o.add(name, encodeStart(v)));
    }
}
