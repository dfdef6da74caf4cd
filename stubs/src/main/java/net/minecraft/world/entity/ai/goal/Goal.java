// Game stand-in for this build.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {}
