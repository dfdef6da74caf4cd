// Game stand-in for this build.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;

public class AbstractArrow extends Entity {
    private final Entity owner;
    private final ItemStack weapon;

    // Shot by the owner from the weapon it holds.
    public AbstractArrow(LivingEntity owner, ItemStack weapon) {
        super(EntityTypes.ARROW, owner.level());
        this.owner = owner;
        this.weapon = weapon;
        setPos(owner.getX(), owner.getY() + 1.5, owner.getZ());
    }

    public ItemStack getWeaponItem() { return weapon; }

    // A fully drawn arrow deals 6 to what it hits.
    public void hit(LivingEntity target) {
        if (level() instanceof ServerLevel server) target.hurtServer(server, damageSources().arrow(this, owner), 6);
        discard();
    }
}
