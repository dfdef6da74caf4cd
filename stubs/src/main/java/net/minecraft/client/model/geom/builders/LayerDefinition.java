// Stand-in of the game for this build.
package net.minecraft.client.model.geom.builders;

public final class LayerDefinition {
    private final MeshDefinition mesh;

    private LayerDefinition(MeshDefinition mesh) { this.mesh = mesh; }

    public static LayerDefinition create(MeshDefinition mesh, int textureWidth, int textureHeight) { return new LayerDefinition(mesh); }

    public LayerDefinition apply(MeshTransformer transformer) { return new LayerDefinition(transformer.apply(mesh)); }
}
