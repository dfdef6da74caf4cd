// Game stand-in for this build.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public class Block {
    private final BlockState defaultState = new BlockState(this);
    public Block(Properties properties) {}
    public BlockState defaultBlockState() { return defaultState; }
    /**
     * Lists only the default state; the game lists every property combination.
     */
    public StateDefinition getStateDefinition() { return new StateDefinition(List.of(defaultState)); }
    public record StateDefinition(List<BlockState> getPossibleStates) {}

    public static class Properties {
        public Properties mapColor(MapColor color) { return this; }
        public Properties strength(float hardness, float resistance) { return this; }
    }
}
