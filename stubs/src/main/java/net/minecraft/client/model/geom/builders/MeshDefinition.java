// Stand-in of the game for this build.
package net.minecraft.client.model.geom.builders;

public final class MeshDefinition {
    private final PartDefinition root = new PartDefinition();

    public PartDefinition getRoot() { return root; }
}
