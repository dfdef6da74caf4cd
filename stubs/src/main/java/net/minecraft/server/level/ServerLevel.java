// Stand-in of the game for this build.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final PoiManager poiManager = new PoiManager();

    public ServerLevel() { super(false); }

    public PoiManager getPoiManager() { return poiManager; }

    public boolean isVillage(BlockPos pos) { return false; }

    public void sendParticles(Identifier particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}
}
