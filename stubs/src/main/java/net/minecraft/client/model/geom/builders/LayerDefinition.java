// Game stand-in for this build.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public final class LayerDefinition {
    private final MeshDefinition mesh;
    private LayerDefinition(MeshDefinition mesh) { this.mesh = mesh; }
    /**
     * Drops texture size, which the game's layer keeps.
     */
    public static LayerDefinition create(MeshDefinition mesh, int textureWidth, int textureHeight) { return new LayerDefinition(mesh); }
    public LayerDefinition apply(MeshTransformer transformer) { return new LayerDefinition(transformer.apply(mesh)); }
    public ModelPart bakeRoot() { return mesh.getRoot().bake(); }
}
