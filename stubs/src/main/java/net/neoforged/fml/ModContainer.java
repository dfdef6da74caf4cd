// Stand-in of the game for this build.
package net.neoforged.fml;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class ModContainer {
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {}
}
