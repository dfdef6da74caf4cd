// Game stand-in for this build.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier location) {}
