// Game stand-in for this build.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.*;

public record BlockState(Block getBlock) {
    public boolean isAir() { return getBlock == Blocks.AIR; }
    /**
     * Any non-air block counts, unlike the game, which checks its shape.
     */
    public boolean isSolidRender() { return !isAir(); }
}
