// Game stand-in for this build.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.core.Holder;

/**
 * Has no villager type, unlike the game's record.
 */
public record VillagerData(Holder<VillagerProfession> profession, int level) {
    public VillagerData withLevel(int level) { return new VillagerData(profession, level); }
    public VillagerData withProfession(Holder<VillagerProfession> profession) { return new VillagerData(profession, level); }
}
