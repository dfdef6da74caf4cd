// Game stand-in for this build.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu() { super(null, 0); }
    public boolean stillValid(Player player) { return true; }
    /**
     * Moves nothing, unlike the game's shift-click.
     */
    public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }
}
