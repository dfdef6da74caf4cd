// Game stand-in for this build.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public final class ParticleTypes {
    public static final Identifier WITCH = Identifier.withDefaultNamespace("witch");
}
