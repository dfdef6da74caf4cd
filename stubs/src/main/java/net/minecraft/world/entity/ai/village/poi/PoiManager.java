// Stand-in of the game for this build.
package net.minecraft.world.entity.ai.village.poi;

import java.util.Optional;
import java.util.function.*;

import net.minecraft.core.*;

public final class PoiManager {
    public Optional<BlockPos> take(Predicate<Holder<PoiType>> type, BiPredicate<Holder<PoiType>, BlockPos> where, BlockPos near, int distance) {
        return Optional.empty();
    }
}
