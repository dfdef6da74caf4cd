// Game stand-in for this build.
package net.minecraft.world.entity;

public enum SpawnPlacementTypes { ON_GROUND }
