// Game stand-in for this build.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.*;

public abstract class HumanoidMobRenderer<T extends Mob, S extends HumanoidRenderState, M extends HumanoidModel<S>> {
    protected final M model;
    /**
     * Shadow radius is ignored here.
     */
    protected HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { this.model = model; }
    public abstract S createRenderState();
    public abstract Identifier getTextureLocation(S state);
    protected HumanoidModel.ArmPose getArmPose(T mob, HumanoidArm arm) { return HumanoidModel.ArmPose.EMPTY; }
    public M getModel() { return model; }

    // The mob's state for this frame, posed on the model.
    public S extract(T mob) {
        S state = createRenderState();
        // Takes the whole tick count; the game adds the partial tick.
        state.ageInTicks = mob.tickCount;
        state.rightArmPose = getArmPose(mob, HumanoidArm.RIGHT);
        state.leftArmPose = getArmPose(mob, HumanoidArm.LEFT);
        model.setupAnim(state);
        return state;
    }
}
