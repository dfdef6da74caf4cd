// Game stand-in for this build.
package net.minecraft.world.entity.ai.village.poi;

import java.util.*;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;

public final class PoiManager {
    private final Map<BlockPos, Poi> pois = new HashMap<>();

    private static final class Poi {
        final Holder<PoiType> type;
        int freeTickets;
        Poi(Holder<PoiType> type, int freeTickets) { this.type = type; this.freeTickets = freeTickets; }
    }

    /**
     * The ticket count is passed in here, while the game takes it from the type's maxTickets.
     */
    public void add(BlockPos pos, Holder<PoiType> type, int tickets) { pois.put(pos, new Poi(type, tickets)); }

    // Claims a free ticket of the nearest matching point within the distance.
    public Optional<BlockPos> take(Predicate<Holder<PoiType>> type, BiPredicate<Holder<PoiType>, BlockPos> where, BlockPos near, int distance) {
        Optional<BlockPos> found = pois.entrySet().stream()
                .filter(e -> e.getValue().freeTickets > 0 && type.test(e.getValue().type) && where.test(e.getValue().type, e.getKey())
                        && e.getKey().distSqr(near) <= (double) distance * distance)
                .map(Map.Entry::getKey).min(Comparator.comparingDouble(p -> p.distSqr(near)));
        found.ifPresent(p -> pois.get(p).freeTickets--);
        return found;
    }
}
