// Game stand-in for this build.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(Identifier.withDefaultNamespace("overworld")),
            NETHER = new ResourceKey<>(Identifier.withDefaultNamespace("the_nether"));
    public static final int GROUND = 64;
    private final boolean clientSide;
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public long gameTime;
    public Level(boolean clientSide) { this.clientSide = clientSide; }
    public boolean isClientSide() { return clientSide; }
    public long getGameTime() { return gameTime; }
    /**
     * Always the overworld here.
     */
    public ResourceKey<Level> dimension() { return OVERWORLD; }
    public Entity getEntity(int id) { return entities.stream().filter(e -> e.getId() == id).findFirst().orElse(null); }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> (box == null || e.getBoundingBox().intersects(box)) && filter.test(e)).toList();
    }

    // A flat world: stone below the ground height, air above, and whatever was set.
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, (pos.getY() < GROUND ? Blocks.STONE : Blocks.AIR).defaultBlockState());
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and no neighbour updates or block entities follow, unlike the game.
        blocks.put(pos, state);
        return true;
    }

    /**
     * Only records the sound; nothing is played or sent to players, unlike the game.
     */
    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
}
