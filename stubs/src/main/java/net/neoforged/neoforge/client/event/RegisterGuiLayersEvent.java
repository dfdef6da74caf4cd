// Game stand-in for this build.
package net.neoforged.neoforge.client.event;

import java.util.Map;
import java.util.function.UnaryOperator;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;

public final class RegisterGuiLayersEvent extends Event {
    private final Map<Identifier, GuiLayer> layers;
    public RegisterGuiLayersEvent(Map<Identifier, GuiLayer> layers) { this.layers = layers; }
    public void registerAboveAll(Identifier id, GuiLayer layer) { layers.put(id, layer); }
    public void wrapLayer(Identifier id, UnaryOperator<GuiLayer> wrapper) { layers.computeIfPresent(id, (k, layer) -> wrapper.apply(layer)); }

    public interface GuiLayer {
        void render(GuiGraphicsExtractor g, float delta);
    }
}
