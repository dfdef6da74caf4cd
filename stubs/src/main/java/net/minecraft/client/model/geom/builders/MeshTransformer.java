// Stand-in of the game for this build.
package net.minecraft.client.model.geom.builders;

public interface MeshTransformer {
    MeshDefinition apply(MeshDefinition mesh);

    static MeshTransformer scaling(float scale) { return mesh -> mesh; }
}
