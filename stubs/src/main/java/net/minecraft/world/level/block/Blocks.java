// Game stand-in for this build.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Blocks {
    /**
     * Only air and stone exist here.
     */
    public static final Block AIR = register("air"), STONE = register("stone");

    private static Block register(String name) {
        return BuiltInRegistries.BLOCK.register(Identifier.withDefaultNamespace(name), new Block(new Block.Properties()));
    }
}
