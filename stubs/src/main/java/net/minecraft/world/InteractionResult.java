// Game stand-in for this build.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, PASS }
