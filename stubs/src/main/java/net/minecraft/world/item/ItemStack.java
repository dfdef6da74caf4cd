// Game stand-in for this build.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public Item getItem() { return isEmpty() ? null : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void shrink(int n) { count -= n; }
    public int getMaxStackSize() { return item.properties.maxStackSize; }
    public boolean is(Item other) { return !isEmpty() && item == other; }
    public boolean is(TagKey<Item> tag) { return !isEmpty() && tag.contains(BuiltInRegistries.ITEM.getKey(item)); }
    /**
     * Not a method of the game's stack, where damage comes from attribute modifiers.
     */
    public float getAttackDamage() { return isEmpty() ? 0 : item.properties.attackDamage; }
    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count); }
    /**
     * Ignores any custom name, unlike the game.
     */
    public Component getHoverName() { return Component.translatable(item.getDescriptionId()); }
}
