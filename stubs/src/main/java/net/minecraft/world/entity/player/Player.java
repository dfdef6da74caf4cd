// Stand-in of the game for this build.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    public final InventoryMenu inventoryMenu = new InventoryMenu();
    public AbstractContainerMenu containerMenu = inventoryMenu;

    protected Player(Level level) { super(EntityTypes.PLAYER, level); }

    public Inventory getInventory() { return inventory; }

    public boolean isSpectator() { return false; }

    public void sendSystemMessage(Component message, boolean overlay) {}

    public void drop(ItemStack stack, boolean thrown) {}
}
