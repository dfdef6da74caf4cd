// Game stand-in for this build.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.Mob;

public interface EntityRendererProvider<T extends Mob> {
    /**
     * Narrowed to humanoid mob renderers, where the game's provider returns any entity renderer.
     */
    HumanoidMobRenderer<T, ?, ?> create(Context context);

    final class Context {
        public ModelPart bakeLayer(ModelLayerLocation layer) {
            if (!Minecraft.MODEL_LAYERS.containsKey(layer)) throw new IllegalArgumentException("No model for layer " + layer);
            return Minecraft.MODEL_LAYERS.get(layer).get().bakeRoot();
        }
    }
}
