// Game stand-in for this build.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name, double defaultValue) {}
