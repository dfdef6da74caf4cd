// Game stand-in for this build.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.Heightmap;

public final class SpawnPlacements {
    public static final Map<EntityType<?>, Entry> PLACEMENTS = new HashMap<>();
    public record Entry(SpawnPlacementTypes type, Heightmap.Types heightmap, SpawnPredicate<?> predicate) {}

    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevel level, EntitySpawnReason reason, BlockPos pos, Random random);
    }
}
