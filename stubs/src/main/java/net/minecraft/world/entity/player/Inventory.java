// Game stand-in for this build.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public final class Inventory {
    private final ItemStack[] items = new ItemStack[36];
    private int selected;
    public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
    public int getSelectedSlot() { return selected; }
    public void setSelectedSlot(int slot) { selected = slot; }

    // Fills stacks of the same item first, then empty slots; what does not fit stays in the given stack.
    public boolean add(ItemStack stack) {
        for (int pass = 0; pass < 2; pass++)
            for (int i = 0; i < items.length && !stack.isEmpty(); i++) {
                ItemStack slot = items[i];
                if (pass == 0 ? !slot.is(stack.getItem()) : !slot.isEmpty()) continue;
                int moved = Math.min(stack.getCount(), stack.getMaxStackSize() - slot.getCount());
                items[i] = new ItemStack(stack.getItem(), slot.getCount() + moved);
                stack.shrink(moved);
            }
        return stack.isEmpty();
    }
}
