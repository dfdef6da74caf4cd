// Game stand-in for this build.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector(), targetSelector = new GoalSelector();
    protected MoveControl moveControl = new MoveControl(this);
    protected final PathNavigation navigation;
    protected int xpReward;
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        navigation = createNavigation(level);
        registerGoals();
    }

    protected PathNavigation createNavigation(Level level) { return new PathNavigation(this, level); }
    protected void registerGoals() {}
    public PathNavigation getNavigation() { return navigation; }
    public int getExperienceReward() { return xpReward; }

    @Override
    public void aiStep() { moveControl.tick(); }
    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }
    protected SoundEvent getAmbientSound() { return null; }
}
