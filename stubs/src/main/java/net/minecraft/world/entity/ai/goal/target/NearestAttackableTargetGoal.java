// Game stand-in for this build.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    public final Class<T> targetType;
    /**
     * Keeps only the target class; the mob and mustSee are ignored.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { this.targetType = targetType; }
}
