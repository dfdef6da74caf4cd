// Stand-in of the game for this build.
package net.minecraft.sounds;

public record SoundEvent(String name) {}
