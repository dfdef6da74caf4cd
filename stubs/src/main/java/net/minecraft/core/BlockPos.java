// Game stand-in for this build.
package net.minecraft.core;

import java.util.*;

public record BlockPos(int getX, int getY, int getZ) {
    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /**
     * Yields nothing if any coordinate of a exceeds b's; the game orders the corners itself.
     */
    public static Iterable<BlockPos> betweenClosed(BlockPos a, BlockPos b) {
        List<BlockPos> all = new ArrayList<>();
        for (int z = a.getZ; z <= b.getZ; z++)
            for (int y = a.getY; y <= b.getY; y++)
                for (int x = a.getX; x <= b.getX; x++) all.add(new BlockPos(x, y, z));
        return all;
    }

    public BlockPos offset(int x, int y, int z) { return new BlockPos(getX + x, getY + y, getZ + z); }
    public BlockPos above() { return offset(0, 1, 0); }
    public BlockPos below() { return offset(0, -1, 0); }
    public BlockPos immutable() { return this; }

    public double distSqr(BlockPos o) {
        double x = getX - o.getX, y = getY - o.getY, z = getZ - o.getZ;
        return x * x + y * y + z * z;
    }
}
