// Game stand-in for this build.
package net.minecraft.client.model.geom;

import java.util.*;

public final class ModelPart {
    public final List<float[]> cubes;
    private final Map<String, ModelPart> children;
    public float zRot, xScale, yScale, zScale;

    public ModelPart(List<float[]> cubes, Map<String, ModelPart> children, PartPose pose) {
        this.cubes = cubes;
        this.children = children;
        // Only the scale is used; the game's part also gets offsets.
        xScale = yScale = zScale = pose.scale();
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }
}
