// Game stand-in for this build.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.core.GlobalPos;

public record MemoryModuleType<U>(String name) {
    public static final MemoryModuleType<GlobalPos> JOB_SITE = new MemoryModuleType<>("job_site");
}
