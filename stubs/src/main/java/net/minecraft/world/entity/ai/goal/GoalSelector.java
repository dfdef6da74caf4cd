// Game stand-in for this build.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public final class GoalSelector {
    public final List<Entry> goals = new ArrayList<>();
    /**
     * Only records each goal, unlike the game's selector, which also ticks them.
     */
    public void addGoal(int priority, Goal goal) { goals.add(new Entry(priority, goal)); }
    public record Entry(int priority, Goal goal) {}
}
