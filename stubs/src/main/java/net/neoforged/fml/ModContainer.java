// Game stand-in for this build.
package net.neoforged.fml;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class ModContainer {
    private final String modId;
    ModContainer(String modId) { this.modId = modId; }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        // Every type, server too, loads at once from the one config folder.
        spec.load(ModLoader.GAME_DIR.resolve("config").resolve(modId + "-" + type.name().toLowerCase() + ".toml"));
    }
}
