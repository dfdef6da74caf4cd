/*
 * Holds the codecs for the progression record: a map codec for saving and a stream codec for
 * network sync.
 */
package de.zalrenix.gothicskills;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.math.BigInteger;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class ProgressData {
    private ProgressData() {
    }

    // Reads XP as a decimal string or a plain int, always writes it as a string.
    private static final Codec<BigInteger> XP = Codec.either(Codec.STRING, Codec.INT).comapFlatMap(v -> {
        // BigInteger's constructor throws NumberFormatException on a non-numeric string, which
        // becomes an error result instead.
        try {
            return DataResult.success(v.map(BigInteger::new, n -> BigInteger.valueOf(n.intValue())));
        } catch (NumberFormatException e) {
            return DataResult.error(() -> "Invalid XP");
        }
    }, n -> Either.left(n.toString()));

    /**
     * Missing fields fall back to a fresh start: level 0, no XP or points, skills 10. The record
     * is built with zero XP and the stored XP is added through addXp, so excess XP rolls into
     * levels instead of being clipped; e.g. level 0 with xp 800 loads as level 1, xp 300 and 10
     * more learning points.
     */
    public static final MapCodec<Progression> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Codec.INT.optionalFieldOf("level", 0).forGetter(Progression::level),
            XP.optionalFieldOf("xp", BigInteger.ZERO).forGetter(Progression::xp),
            Codec.INT.optionalFieldOf("learning_points", 0).forGetter(Progression::learningPoints),
            Codec.INT.optionalFieldOf("one_handed", 10).forGetter(Progression::oneHanded),
            Codec.INT.optionalFieldOf("two_handed", 10).forGetter(Progression::twoHanded),
            Codec.INT.optionalFieldOf("dexterity", 10).forGetter(Progression::dexterity))
            .apply(i, (level, xp, lp, one, two, dex) -> new Progression(level, 0, lp, one, two, dex)
                    .addXp(xp)));

    /**
     * XP travels as a decimal string of at most 64 characters because it can exceed fixed-size
     * integers; decode reads fields in exactly the order encode writes them, and the constructor
     * clamps what arrives.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, Progression> STREAM =
            new StreamCodec<>() {
                @Override
                public Progression decode(final RegistryFriendlyByteBuf b) {
                    return new Progression(b.readVarInt(), new BigInteger(b.readUtf(64)),
                            b.readVarInt(), b.readVarInt(), b.readVarInt(), b.readVarInt());
                }

                @Override
                public void encode(final RegistryFriendlyByteBuf b, final Progression p) {
                    b.writeVarInt(p.level());
                    b.writeUtf(p.xp().toString(), 64);
                    b.writeVarInt(p.learningPoints());
                    b.writeVarInt(p.oneHanded());
                    b.writeVarInt(p.twoHanded());
                    b.writeVarInt(p.dexterity());
                }
            };
}
