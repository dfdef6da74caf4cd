// Game stand-in for this build.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
    public boolean alertOthers;
    public HurtByTargetGoal(Mob mob) {}
    /**
     * Takes no classes to exempt, unlike the game's varargs version.
     */
    public HurtByTargetGoal setAlertOthers() { alertOthers = true; return this; }
}
