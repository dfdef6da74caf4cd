// Stand-in of the game for this build.
package net.minecraft.world.entity;

public enum SpawnPlacementTypes { ON_GROUND }
