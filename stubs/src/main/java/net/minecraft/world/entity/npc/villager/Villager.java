// Stand-in of the game for this build.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.level.Level;

public class Villager extends Mob {
    private final Brain brain = new Brain();
    private VillagerData data;

    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }

    public VillagerData getVillagerData() { return data; }

    public void setVillagerData(VillagerData data) { this.data = data; }

    public Brain getBrain() { return brain; }

    public void refreshBrain(ServerLevel level) {}
}
