// Game stand-in for this build.
package net.minecraft.client.model.geom.builders;

public interface MeshTransformer {
    MeshDefinition apply(MeshDefinition mesh);

    static MeshTransformer scaling(float scale) {
        return mesh -> {
            mesh.getRoot().pose = mesh.getRoot().pose.scaled(scale);
            return mesh;
        };
    }
}
