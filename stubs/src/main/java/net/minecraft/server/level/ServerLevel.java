// Game stand-in for this build.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ResourceKey<Level> dimension;
    private final PoiManager poiManager = new PoiManager();
    public final List<BlockPos> villages = new ArrayList<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(false);
        this.server = server;
        this.dimension = dimension;
    }

    @Override
    public ResourceKey<Level> dimension() { return dimension; }
    public MinecraftServer getServer() { return server; }
    public List<ServerPlayer> players() { return getEntitiesOfClass(ServerPlayer.class, null, p -> true); }

    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity));
            entity.tick();
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
        }
        entities.removeIf(e -> !e.isAlive());
    }

    // A state that a point-of-interest type holds makes the block such a point, with that type's tickets.
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BuiltInRegistries.POINT_OF_INTEREST_TYPE.entrySet().forEach(e -> {
            if (e.getValue().matchingStates().contains(state))
                poiManager.add(pos, DeferredHolder.create(BuiltInRegistries.POINT_OF_INTEREST_TYPE, e.getKey()), e.getValue().maxTickets());
        });
        return super.setBlock(pos, state, flags);
    }

    public PoiManager getPoiManager() { return poiManager; }
    /**
     * In this stub a position is a village only within 48 blocks of an entry in villages; the game
     * judges it by village points of interest in nearby sections.
     */
    public boolean isVillage(BlockPos pos) { return villages.stream().anyMatch(v -> v.distSqr(pos) < 48 * 48); }
    /**
     * Does nothing in this stub, unlike the game, which sends the particles to the clients of
     * nearby players.
     */
    public void sendParticles(Identifier particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}
}
