/*
 * Renders warband mobs as humanoid models in one of two variants, orc or goblin, chosen by the
 * constructor flag. layer builds the mesh for each variant from the standard humanoid mesh plus
 * extra head and shoulder parts, then scales it. The constructor bakes whichever of ORC_LAYER and
 * GOBLIN_LAYER matches, so a definition must exist under that location before a renderer is
 * created. The variant also fixes the texture and the shadow radius.
 */
package de.zalrenix.gothicskills.client;

import de.zalrenix.gothicskills.GothicSkills;
import de.zalrenix.gothicskills.WarbandMob;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.MeshTransformer;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.HumanoidArm;

public final class WarbandRenderer extends HumanoidMobRenderer<WarbandMob, HumanoidRenderState, HumanoidModel<HumanoidRenderState>> {
    public static final ModelLayerLocation ORC_LAYER = new ModelLayerLocation(GothicSkills.id("orc"), "main");
    public static final ModelLayerLocation GOBLIN_LAYER = new ModelLayerLocation(GothicSkills.id("goblin"), "main");
    /**
     * Resolved once per renderer, and returned for every render state.
     */
    private final Identifier texture;

    public WarbandRenderer(EntityRendererProvider.Context context, boolean goblin) {
        // The last argument is the shadow radius: 0.3 for the smaller goblin, 0.55 for the orc.
        super(context, new HumanoidModel<>(context.bakeLayer(goblin ? GOBLIN_LAYER : ORC_LAYER)), goblin ? 0.3F : 0.55F);
        this.texture = GothicSkills.id("textures/entity/" + (goblin ? "goblin" : "orc") + ".png");
    }

    @Override
    protected HumanoidModel.ArmPose getArmPose(WarbandMob entity, HumanoidArm arm) {
        // Any held item gives the plain ITEM pose and an empty hand gives EMPTY, so no
        // item-specific poses such as bow aiming are used.
        return entity.getItemHeldByArm(arm).isEmpty() ? HumanoidModel.ArmPose.EMPTY : HumanoidModel.ArmPose.ITEM;
    }

    @Override
    public HumanoidRenderState createRenderState() {
        return new HumanoidRenderState();
    }

    @Override
    public Identifier getTextureLocation(HumanoidRenderState state) {
        return texture;
    }

    public static LayerDefinition layer(boolean goblin) {
        MeshDefinition mesh = HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F);
        PartDefinition root = mesh.getRoot();
        PartDefinition head = root.getChild("head");
        // Replaces the hat overlay with an empty part so no second head layer is drawn.
        head.addOrReplaceChild("hat", CubeListBuilder.create(), PartPose.ZERO);
        // Goblin ears are 4 units wide instead of 2. The right ear's x start moves from -6 to -8
        // so both ears grow outward, giving spans of 4 to 8 and -8 to -4.
        head.addOrReplaceChild("left_ear", CubeListBuilder.create().texOffs(0, 36)
                .addBox(4.0F, -6.0F, -1.0F, goblin ? 4.0F : 2.0F, 3.0F, 2.0F), PartPose.ZERO);
        head.addOrReplaceChild("right_ear", CubeListBuilder.create().texOffs(0, 36)
                .addBox(goblin ? -8.0F : -6.0F, -6.0F, -1.0F, goblin ? 4.0F : 2.0F, 3.0F, 2.0F), PartPose.ZERO);
        head.addOrReplaceChild("nose", CubeListBuilder.create().texOffs(16, 36)
                .addBox(-1.0F, -4.0F, -6.0F, 2.0F, 3.0F, 2.0F), PartPose.ZERO);
        // Only orcs get tusks and shoulder pauldrons. Their boxes are placed mirrored on each arm
        // so both stick out past the arm's outer side.
        if (!goblin) {
            head.addOrReplaceChild("tusks", CubeListBuilder.create().texOffs(24, 36)
                    .addBox(-3.0F, -2.0F, -5.0F, 1.0F, 3.0F, 1.0F)
                    .texOffs(24, 36).addBox(2.0F, -2.0F, -5.0F, 1.0F, 3.0F, 1.0F), PartPose.ZERO);
            root.getChild("right_arm").addOrReplaceChild("pauldron", CubeListBuilder.create().texOffs(32, 36)
                    .addBox(-3.5F, -2.5F, -2.5F, 5.0F, 4.0F, 5.0F), PartPose.ZERO);
            root.getChild("left_arm").addOrReplaceChild("pauldron", CubeListBuilder.create().texOffs(32, 36)
                    .addBox(-1.5F, -2.5F, -2.5F, 5.0F, 4.0F, 5.0F), PartPose.ZERO);
        }
        // The UVs assume a 64 by 64 texture, and the whole mesh is then scaled: goblins to 0.625
        // and orcs to 1.075 of humanoid size.
        return LayerDefinition.create(mesh, 64, 64).apply(MeshTransformer.scaling(goblin ? 0.625F : 1.075F));
    }
}
