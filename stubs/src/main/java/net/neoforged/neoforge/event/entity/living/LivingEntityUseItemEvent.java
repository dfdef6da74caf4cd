// Game stand-in for this build.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class LivingEntityUseItemEvent extends LivingEvent {
    private final ItemStack item;
    protected LivingEntityUseItemEvent(LivingEntity entity, ItemStack item) { super(entity); this.item = item; }
    public ItemStack getItem() { return item; }

    public static final class Start extends LivingEntityUseItemEvent implements ICancellableEvent {
        public Start(LivingEntity entity, ItemStack item) { super(entity, item); }
    }
}
