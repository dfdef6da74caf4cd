// Stand-in of the game for this build.
package net.minecraft.client.renderer.entity.state;

public class HumanoidRenderState {
    public float ageInTicks;
}
