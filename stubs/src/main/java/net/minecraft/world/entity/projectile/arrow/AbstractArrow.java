// Stand-in of the game for this build.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class AbstractArrow extends Entity {
    private ItemStack weapon = ItemStack.EMPTY;

    public AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    public ItemStack getWeaponItem() { return weapon; }
}
