/*
 * Renders each creature kind as a humanoid mob, picking model shape, scale, shadow and texture
 * from a type string. The static layer method builds a mesh for one type from the vanilla humanoid
 * mesh: it either adds parts to the human skeleton or replaces head, body and limbs to make a
 * beaked or four-legged shape, then scales the whole mesh. The location method gives the layer key
 * under which that mesh is registered, and the constructor bakes the same key into a BeastModel.
 * BeastModel reuses the humanoid animation and adds wing flapping for the bloodfly.
 */
package de.zalrenix.gothicskills.client;

import de.zalrenix.gothicskills.BeastMob;
import de.zalrenix.gothicskills.GothicSkills;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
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

/** Renderiert alle Kreaturen als Humanoid-Mobs mit einer Textur je Kreaturart. */
public final class BeastRenderer extends HumanoidMobRenderer<BeastMob, HumanoidRenderState, HumanoidModel<HumanoidRenderState>> {
    /**
     * Resolved once in the constructor, so every entity drawn by this renderer shares it whatever
     * the render state holds.
     */
    private final Identifier texture;

    public BeastRenderer(EntityRendererProvider.Context ctx, String type) {
        // The shadow radius is 0.8 for "shadowbeast" and 0.4 for any other type; the layer baked
        // here must have been registered under location(type) with the same string.
        super(ctx, new BeastModel(ctx.bakeLayer(location(type)), type), type.equals("shadowbeast") ? 0.8F : 0.4F);
        // For example, type "scavenger" yields textures/entity/scavenger.png, resolved through
        // GothicSkills.id.
        texture = GothicSkills.id("textures/entity/" + type + ".png");
    }

    @Override
    public HumanoidRenderState createRenderState() {
        return new HumanoidRenderState();
    }

    @Override
    public Identifier getTextureLocation(HumanoidRenderState state) {
        return texture;
    }

    @Override
    protected HumanoidModel.ArmPose getArmPose(BeastMob beast, HumanoidArm arm) {
        // Any held item, not only a weapon, raises that arm into the ITEM pose; an empty hand
        // keeps EMPTY.
        return beast.getItemHeldByArm(arm).isEmpty() ? HumanoidModel.ArmPose.EMPTY : HumanoidModel.ArmPose.ITEM;
    }

    public static ModelLayerLocation location(String type) {
        // The bestiary id plus layer name "main" is the shared key for registering the layer and
        // for baking it in the constructor.
        return new ModelLayerLocation(GothicSkills.id(type), "main");
    }

    /**
     * Starts a new cube list at texture offset (u, v) with one box at corner (x, y, z) and size
     * (sx, sy, sz); callers chain texOffs and addBox for mirrored pairs.
     */
    private static CubeListBuilder box(int u, int v, float x, float y, float z, float sx, float sy, float sz) {
        return CubeListBuilder.create().texOffs(u, v).addBox(x, y, z, sx, sy, sz);
    }

    /** Baut den Modell-Layer für die jeweilige Kreaturart und skaliert ihn passend. */
    public static LayerDefinition layer(String type) {
        // The full humanoid mesh supplies head, body, arms and legs; the branches below replace or
        // extend these named parts rather than removing any.
        MeshDefinition mesh = HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F);
        PartDefinition r = mesh.getRoot();
        // The root hat becomes an empty cube list, so the part name stays but draws nothing.
        r.addOrReplaceChild("hat", CubeListBuilder.create(), PartPose.ZERO);

        // The shaman keeps the human skeleton and only attaches children, so mask, horns and robe
        // follow head and body rotations.
        if (type.equals("orc_shaman")) {
            // Maske, Hörner und Robe
            r.getChild("head").addOrReplaceChild("mask", box(0, 36, -5, -8, -5, 10, 9, 2), PartPose.ZERO);
            // Both horns share one part and one texture offset: the first box sits at x = -6, the
            // chained one mirrors it at x = 4, each 2 wide.
            r.getChild("head").addOrReplaceChild("horns", box(24, 36, -6, -13, -1, 2, 7, 2).texOffs(24, 36).addBox(4, -13, -1, 2, 7, 2), PartPose.ZERO);
            r.getChild("body").addOrReplaceChild("robe", box(0, 44, -5, 6, -3, 10, 10, 6), PartPose.ZERO);
        } else if (type.equals("scavenger")) {
            // Aasfresser: Schnabel, Kopfkamm und kurze Vorderglieder
            r.addOrReplaceChild("body", box(16, 16, -4, -4, -5, 8, 9, 12), PartPose.offset(0, 12, 0));
            // Replacing the head discards its former children, which is why an empty hat is
            // attached again on the next line; the humanoid legs are left untouched.
            PartDefinition head = r.addOrReplaceChild("head", box(0, 0, -3, -8, -4, 6, 8, 6), PartPose.offset(0, 5, -3));
            head.addOrReplaceChild("hat", CubeListBuilder.create(), PartPose.ZERO);
            head.addOrReplaceChild("beak", box(0, 36, -2, -4, -10, 4, 3, 6), PartPose.ZERO);
            head.addOrReplaceChild("crest", box(24, 36, -1, -11, -3, 2, 4, 7), PartPose.ZERO);
            // Short forelimbs of height 7 hang from pivots at x = ±5, y = 9.
            r.addOrReplaceChild("right_arm", box(40, 16, -2, -1, -2, 3, 7, 3), PartPose.offset(-5, 9, 0));
            r.addOrReplaceChild("left_arm", box(40, 16, -1, -1, -2, 3, 7, 3), PartPose.offset(5, 9, 0));
        } else {
            // Every type not matched above, including bloodfly, field_raider, shadowbeast and any
            // unknown id, gets the four-legged body.
            boolean fly = type.equals("bloodfly"), bug = type.equals("field_raider");
            // The body box is 14 deep along z, so it lies horizontally behind the head pivot at z
            // = -7.
            r.addOrReplaceChild("body", box(16, 16, -5, -4, -7, 10, 8, 14), PartPose.offset(0, 15, 1));
            PartDefinition head = r.addOrReplaceChild("head", box(0, 0, -4, -4, -5, 8, 7, 7), PartPose.offset(0, 14, -7));
            head.addOrReplaceChild("hat", CubeListBuilder.create(), PartPose.ZERO);
            head.addOrReplaceChild("jaw", box(0, 36, -3, -1, -9, 6, 4, 5), PartPose.ZERO);
            if (type.equals("shadowbeast")) head.addOrReplaceChild("horn", box(24, 36, -1, -10, -2, 2, 7, 2), PartPose.ZERO);
            for (String side : new String[]{"right_arm", "left_arm", "right_leg", "left_leg"}) {
                boolean right = side.startsWith("right"), front = side.endsWith("arm");
                // Arms serve as front legs and legs as hind legs, so the humanoid swing animates
                // all four. Trace: right_arm gets offset (-4, 16, -5), front right; left_leg gets
                // (4, 16, 6), rear left.
                r.addOrReplaceChild(side, box(40, 16, -1.5F, 0, -1.5F, 3, 8, 3), PartPose.offset(right ? -4 : 4, 16, front ? -5 : 6));
            }
            if (bug || fly) {
                // Zusätzliche Insektenbeine an den Körperseiten und Fühler am Kopf
                r.getChild("body").addOrReplaceChild("left_extra_leg", box(0, 48, 4, 0, -1, 8, 2, 2), PartPose.ZERO);
                r.getChild("body").addOrReplaceChild("right_extra_leg", box(0, 48, -12, 0, -1, 8, 2, 2), PartPose.ZERO);
                head.addOrReplaceChild("antennae", box(24, 36, -5, -9, -3, 1, 7, 1).texOffs(24, 36).addBox(4, -9, -3, 1, 7, 1), PartPose.ZERO);
            } else {
                r.getChild("body").addOrReplaceChild("tail", box(0, 48, -1, -3, 6, 2, 3, 9), PartPose.ZERO);
            }
            // Only the bloodfly gets wings; setupAnim looks them up by the names wing_l and
            // wing_r, so those names must match.
            if (fly) {
                r.getChild("body").addOrReplaceChild("wing_l", box(0, 52, 0, 0, -5, 14, 1, 10), PartPose.offset(3, -4, 0));
                r.getChild("body").addOrReplaceChild("wing_r", box(0, 52, -14, 0, -5, 14, 1, 10), PartPose.offset(-3, -4, 0));
            }
        }
        // The scale covers the finished mesh: bloodfly shrinks to 0.45, shadowbeast grows to 1.3,
        // and shaman and scavenger stay at 1.0.
        float scale = switch (type) {
            case "bloodfly" -> 0.45F;
            case "field_raider" -> 0.75F;
            case "shadowbeast" -> 1.3F;
            default -> 1.0F;
        };
        // All texture offsets above lie inside this 64 by 64 texture.
        return LayerDefinition.create(mesh, 64, 64).apply(MeshTransformer.scaling(scale));
    }

    private static final class BeastModel extends HumanoidModel<HumanoidRenderState> {
        /**
         * Used only to decide whether the wing animation runs.
         */
        private final String kind;

        BeastModel(ModelPart root, String kind) {
            super(root);
            this.kind = kind;
        }

        @Override
        public void setupAnim(HumanoidRenderState state) {
            // The humanoid rotations are set first, so the wing angles below overwrite rather than
            // get overwritten.
            super.setupAnim(state);
            if (kind.equals("bloodfly")) {  // Flügelschlag
                // sin(ageInTicks * 2.5) * 0.6 swings within ±0.6 radians with a period of about
                // 2.5 ticks (2π / 2.5); negating it for the right wing makes both wings rise and
                // fall together.
                body.getChild("wing_l").zRot = (float) Math.sin(state.ageInTicks * 2.5) * 0.6F;
                body.getChild("wing_r").zRot = -body.getChild("wing_l").zRot;
            }
        }
    }
}
