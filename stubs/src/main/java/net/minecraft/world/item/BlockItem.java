// Game stand-in for this build.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    /**
     * The block argument is ignored here, unlike the game's BlockItem, which keeps it.
     */
    public BlockItem(Block block, Properties properties) { super(properties); }

    @Override
    public String getDescriptionId() { return super.getDescriptionId().replaceFirst("item", "block"); }
}
