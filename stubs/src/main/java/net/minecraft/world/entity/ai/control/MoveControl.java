// Game stand-in for this build.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
    protected final Mob mob;
    private final boolean flying;
    private double wantedX, wantedY, wantedZ, speed;
    private boolean wanted;
    public MoveControl(Mob mob) { this(mob, false); }
    MoveControl(Mob mob, boolean flying) { this.mob = mob; this.flying = flying; }

    public void setWantedPosition(double x, double y, double z, double speed) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
        this.speed = speed;
        wanted = true;
    }

    // One tick's step toward the wanted position; only a flying mob changes height.
    public void tick() {
        if (!wanted) return;
        wanted = false;
        double x = wantedX - mob.getX(), y = flying ? wantedY - mob.getY() : 0, z = wantedZ - mob.getZ();
        double step = speed * mob.getAttribute(flying ? Attributes.FLYING_SPEED : Attributes.MOVEMENT_SPEED).getValue();
        double f = Math.min(1, step / Math.max(1e-6, Math.sqrt(x * x + y * y + z * z)));
        // The mob is moved by setting its position, unlike the game, which turns it and sets its
        // speed for physics to apply.
        mob.setPos(mob.getX() + x * f, mob.getY() + y * f, mob.getZ() + z * f);
    }
}
