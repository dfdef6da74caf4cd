// Game stand-in for this build.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.client.model.HumanoidModel;

public class HumanoidRenderState {
    public float ageInTicks;
    public HumanoidModel.ArmPose rightArmPose, leftArmPose;
}
