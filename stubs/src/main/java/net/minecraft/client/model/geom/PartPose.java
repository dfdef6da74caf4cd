// Game stand-in for this build.
package net.minecraft.client.model.geom;

/**
 * Holds no rotations and one scale, where the game's PartPose has three rotations and a scale for
 * each axis.
 */
public record PartPose(float x, float y, float z, float scale) {
    public static final PartPose ZERO = offset(0, 0, 0);
    public static PartPose offset(float x, float y, float z) { return new PartPose(x, y, z, 1); }
    public PartPose scaled(float factor) { return new PartPose(x, y, z, scale * factor); }
}
