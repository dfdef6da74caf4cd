/*
 * Client entry point: its constructor registers the client config, entity renderers with their
 * mesh layers, the training screen, two key mappings, a status HUD layer and a wrapper around the
 * crosshair. A tick listener counts client ticks, resets the HUD visibility tracker whenever the
 * player object changes, feeds it the player's total XP, and handles the J and K keys. The HUD
 * layer draws only when the shared tick count and the pinned setting make VISIBILITY report
 * visible. The crosshair wrapper shifts the vanilla crosshair along a sine path while a bow is
 * held.
 */
package de.zalrenix.gothicskills.client;

import de.zalrenix.gothicskills.AimSway;
import de.zalrenix.gothicskills.Bestiary;
import de.zalrenix.gothicskills.GothicSkills;
import de.zalrenix.gothicskills.HudVisibility;
import de.zalrenix.gothicskills.Progression;
import de.zalrenix.gothicskills.Warband;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;
import org.lwjgl.glfw.GLFW;

/**
 * Loaded only on the physical client.
 */
@Mod(value = GothicSkills.ID, dist = Dist.CLIENT)
public final class GothicClient {
    /**
     * Default keys are K and J; both are registered in RegisterKeyMappingsEvent and polled every
     * client tick through consumeClick.
     */
    private static final KeyMapping CHARACTER = new KeyMapping(
            "key.gothicskills.character", GLFW.GLFW_KEY_K, KeyMapping.Category.MISC);
    private static final KeyMapping HUD_KEY = new KeyMapping(
            "key.gothicskills.hud", GLFW.GLFW_KEY_J, KeyMapping.Category.MISC);

    /** Clientseitig gespeichert: bleibt der Kompakt-HUD sichtbar? J schaltet um (auto ⇄ fest). */
    private static final ModConfigSpec SPEC;
    /**
     * PINNED and SPEC are assigned in the static block at the end of the class, which finishes
     * before the constructor registers SPEC.
     */
    private static final ModConfigSpec.BooleanValue PINNED;

    /** Beobachtet den XP-Stand und blendet den Status-HUD situativ ein. */
    private static final HudVisibility VISIBILITY = new HudVisibility();
    /**
     * Compared by identity, so any change of the player object, including to or from null,
     * triggers a visibility reset.
     */
    private static Object lastPlayer;
    /**
     * Counts post-tick events since class load and serves as the clock passed to VISIBILITY; it is
     * never reset.
     */
    private static long clientTicks;

    public GothicClient(IEventBus bus, ModContainer container) {
        container.registerConfig(ModConfig.Type.CLIENT, SPEC);
        bus.addListener((EntityRenderersEvent.RegisterRenderers event) -> {
            // One BeastRenderer per bestiary id; the id doubles as texture name and layer key, so
            // it must match the layer registered below.
            Bestiary.TYPES.forEach((id, type) -> event.registerEntityRenderer(type.get(),
                    context -> new BeastRenderer(context, id)));
            event.registerEntityRenderer(Warband.ORC.get(), context -> new WarbandRenderer(context, false));
            event.registerEntityRenderer(Warband.GOBLIN.get(), context -> new WarbandRenderer(context, true));
        });
        bus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) -> {
            Bestiary.TYPES.keySet().forEach(id ->
                    event.registerLayerDefinition(BeastRenderer.location(id), () -> BeastRenderer.layer(id)));
            event.registerLayerDefinition(WarbandRenderer.ORC_LAYER, () -> WarbandRenderer.layer(false));
            event.registerLayerDefinition(WarbandRenderer.GOBLIN_LAYER, () -> WarbandRenderer.layer(true));
        });
        bus.addListener((RegisterMenuScreensEvent event) -> event.register(
                GothicSkills.TRAINING_MENU.get(), TrainingScreen::new));
        bus.addListener((RegisterKeyMappingsEvent event) -> {
            event.register(CHARACTER);
            event.register(HUD_KEY);
        });
        bus.addListener((RegisterGuiLayersEvent event) -> {
            // The status layer is drawn above all vanilla layers and ignores the frame delta.
            event.registerAboveAll(GothicSkills.id("status"), (g, delta) -> hud(g));
            // Schwanken beim Halten eines Bogens: Jitter der Fadenkreuz-Zeichnung mit Amplitude aus AimSway.
            event.wrapLayer(VanillaGuiLayers.CROSSHAIR, original -> (g, delta) -> {
                var mc = Minecraft.getInstance();
                // With no player, no progress data, or a main-hand item other than a bow, the
                // crosshair is drawn unchanged.
                if (mc.player == null || !mc.player.hasData(GothicSkills.PROGRESS)
                        || !mc.player.getMainHandItem().is(Items.BOW)) {
                    original.render(g, delta);
                    return;
                }
                var p = mc.player.getData(GothicSkills.PROGRESS);
                // Wall-clock seconds, so the sway speed does not depend on game ticks.
                double t = System.nanoTime() / 1e9;
                float amp = AimSway.amplitude(p);
                g.pose().pushMatrix();
                // Two sines with frequencies 2.3 and 1.7 and a phase of 0.7 trace a drifting loop;
                // the vertical swing is 65% of the horizontal, e.g. amp 4 gives ±4 across and ±2.6
                // up and down.
                g.pose().translate((float) (Math.sin(t * 2.3) * amp), (float) (Math.sin(t * 1.7 + 0.7) * amp * 0.65));
                original.render(g, delta);
                // Popping restores the matrix so the layers drawn afterwards are not shifted.
                g.pose().popMatrix();
            });
        });
        // Client-Ticks zählen und den XP-Stand an die HUD-Sichtbarkeit melden.
        NeoForge.EVENT_BUS.addListener((ClientTickEvent.Post e) -> {
            var mc = Minecraft.getInstance();
            clientTicks++;
            // The reset runs before observe, so the first XP value reported for a new player
            // always follows a reset.
            if (lastPlayer != mc.player) {
                lastPlayer = mc.player;
                VISIBILITY.reset();
            }
            if (mc.player != null && mc.player.hasData(GothicSkills.PROGRESS)) {
                var p = mc.player.getData(GothicSkills.PROGRESS);
                VISIBILITY.observe(HudVisibility.totalXp(p), clientTicks);
            }
            // J: HUD dauerhaft ein-/ausschalten (nur in der Spielwelt, ohne offenes Menü)
            while (HUD_KEY.consumeClick()) {
                if (mc.player != null && mc.gui.screen() == null) {
                    PINNED.set(!PINNED.get());
                    // Saving writes the flipped value to the client config file, so the choice
                    // persists.
                    PINNED.save();
                    VISIBILITY.dismiss();
                    mc.player.sendOverlayMessage(Component.translatable(
                            PINNED.get() ? "message.gothicskills.hud_on" : "message.gothicskills.hud_auto"));
                }
            }
            // K öffnet das EasySkill-Charaktermenü über den Befehl /easyskill
            while (CHARACTER.consumeClick()) {
                // A live connection is also required, since the command goes to the server;
                // sendCommand takes it without a leading slash.
                if (mc.player != null && mc.gui.screen() == null && mc.getConnection() != null) {
                    mc.getConnection().sendCommand("easyskill");
                }
            }
        });
    }

    private static void hud(GuiGraphicsExtractor g) {
        Minecraft mc = Minecraft.getInstance();
        // Drawing stops early when there is no player or progress data, the HUD is hidden, the
        // player is a spectator, or the visibility tracker says no.
        if (mc.player == null || !mc.player.hasData(GothicSkills.PROGRESS)
                || mc.gui.hud.isHidden() || mc.player.isSpectator()
                || !VISIBILITY.visible(PINNED.get(), clientTicks)) {
            return;
        }
        Progression p = mc.player.getData(GothicSkills.PROGRESS);
        // goldgerahmtes Panel mit Level, Lernpunkten, Lebens- und XP-Balken
        GothicTheme.panel(g, 8, 8, 158, 49);
        g.text(mc.font, Component.translatable("ui.gothicskills.hud", p.level(), p.learningPoints()), 16, 15, GothicTheme.GOLD);
        // Example: 15 of 20 health gives 0.75, and bar rounds 142 × 0.75 = 106.5 to 107 filled
        // pixels.
        GothicTheme.bar(g, 16, 29, 142, 6, mc.player.getHealth() / mc.player.getMaxHealth(), 0xFF962F2A);
        GothicTheme.bar(g, 16, 41, 142, 5, p.xpFraction(), 0xFFAD873D);
    }

    static {
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();
        // The default false means automatic mode, where VISIBILITY decides when to show the HUD.
        PINNED = b.comment("Keep the EasySkill HUD visible. Toggle in game with J.")
                .define("hudPinned", false);
        SPEC = b.build();
    }
}
