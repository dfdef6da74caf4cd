// Stand-in of the game for this build.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier location) {}
