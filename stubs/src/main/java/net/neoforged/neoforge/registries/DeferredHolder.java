// Game stand-in for this build.
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final Registry<R> registry;
    private final ResourceKey<R> key;
    protected DeferredHolder(Registry<R> registry, Identifier id) { this.registry = registry; this.key = new ResourceKey<>(id); }
    public static <R, T extends R> DeferredHolder<R, T> create(Registry<R> registry, Identifier id) { return new DeferredHolder<>(registry, id); }

    @SuppressWarnings("unchecked")
    public T get() { return (T) Objects.requireNonNull(registry.getValue(key.location()), () -> "Registry object not present: " + key.location()); }
    public R value() { return get(); }
    public boolean is(ResourceKey<R> other) { return key.equals(other); }
    public ResourceKey<R> getKey() { return key; }
    public Identifier getId() { return key.location(); }
}
