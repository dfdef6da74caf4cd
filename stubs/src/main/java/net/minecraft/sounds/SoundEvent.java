// Game stand-in for this build.
package net.minecraft.sounds;

public record SoundEvent(String name) {}
