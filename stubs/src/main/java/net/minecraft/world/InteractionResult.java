// Stand-in of the game for this build.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, PASS }
