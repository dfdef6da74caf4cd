// Game stand-in for this build.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
