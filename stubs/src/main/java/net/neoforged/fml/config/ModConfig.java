// Game stand-in for this build.
package net.neoforged.fml.config;

public final class ModConfig {
    public enum Type { CLIENT }
}
