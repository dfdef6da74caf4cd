// Game stand-in for this build.
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.event.entity.EntityEvent;

public abstract class EntityTickEvent extends EntityEvent {
    protected EntityTickEvent(Entity entity) { super(entity); }

    /**
     * This Pre cannot be cancelled, unlike NeoForge's, which can be cancelled to skip the tick.
     */
    public static final class Pre extends EntityTickEvent {
        public Pre(Entity entity) { super(entity); }
    }

    public static final class Post extends EntityTickEvent {
        public Post(Entity entity) { super(entity); }
    }
}
