// Game stand-in for this build.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public class HumanoidModel<S extends HumanoidRenderState> {
    private final ModelPart root;
    protected final ModelPart body;

    public HumanoidModel(ModelPart root) {
        this.root = root;
        body = root.getChild("body");
        root.getChild("head").getChild("hat");
    }

    public ModelPart root() { return root; }

    /**
     * Ignores both arguments and leaves every part boxless at PartPose.ZERO, unlike the game's
     * sized, offset mesh.
     */
    public static MeshDefinition createMesh(CubeDeformation deformation, float yOffset) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("head", CubeListBuilder.create(), PartPose.ZERO).addOrReplaceChild("hat", CubeListBuilder.create(), PartPose.ZERO);
        for (String part : new String[]{"body", "right_arm", "left_arm", "right_leg", "left_leg"})
            root.addOrReplaceChild(part, CubeListBuilder.create(), PartPose.ZERO);
        return mesh;
    }

    public void setupAnim(S state) {}
    public enum ArmPose { EMPTY, ITEM }
}
