// Stand-in of the game for this build.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.Mob;

public interface EntityRendererProvider<T extends Mob> {
    HumanoidMobRenderer<T, ?, ?> create(Context context);

    final class Context {
        public ModelPart bakeLayer(ModelLayerLocation layer) { return null; }
    }
}
