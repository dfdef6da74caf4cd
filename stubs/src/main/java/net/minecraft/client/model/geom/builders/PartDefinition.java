// Stand-in of the game for this build.
package net.minecraft.client.model.geom.builders;

import java.util.*;

import net.minecraft.client.model.geom.PartPose;

public final class PartDefinition {
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
        PartDefinition child = new PartDefinition();
        children.put(name, child);
        return child;
    }

    public PartDefinition getChild(String name) { return children.get(name); }
}
