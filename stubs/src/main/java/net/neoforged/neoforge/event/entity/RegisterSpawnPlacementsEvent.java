// Game stand-in for this build.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;

public final class RegisterSpawnPlacementsEvent extends Event {
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacementTypes placement, Heightmap.Types heightmap,
            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        // Ignores operation, always replacing; NeoForge can also AND or OR.
        SpawnPlacements.PLACEMENTS.put(type, new SpawnPlacements.Entry(placement, heightmap, predicate));
    }

    public enum Operation { REPLACE }
}
