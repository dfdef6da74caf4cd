// Stand-in of the game for this build.
package net.minecraft.client.model.geom;

import java.util.Map;

public final class ModelPart {
    private final Map<String, ModelPart> children;
    public float zRot;

    public ModelPart(Map<String, ModelPart> children) { this.children = children; }

    public ModelPart getChild(String name) { return children.get(name); }
}
