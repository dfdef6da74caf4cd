// Game stand-in for this build.
package net.minecraft.sounds;

public enum SoundSource { NEUTRAL, HOSTILE, PLAYERS }
