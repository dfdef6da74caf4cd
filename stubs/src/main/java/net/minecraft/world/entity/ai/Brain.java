// Game stand-in for this build.
package net.minecraft.world.entity.ai;

import java.util.*;

import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public final class Brain {
    private final Map<MemoryModuleType<?>, Object> memories = new HashMap<>();
    public <U> void setMemory(MemoryModuleType<U> type, U value) { memories.put(type, value); }

    @SuppressWarnings("unchecked")
    public <U> Optional<U> getMemory(MemoryModuleType<U> type) { return Optional.ofNullable((U) memories.get(type)); }
}
