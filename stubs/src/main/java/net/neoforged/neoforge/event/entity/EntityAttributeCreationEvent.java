// Game stand-in for this build.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.neoforged.bus.api.Event;

public final class EntityAttributeCreationEvent extends Event {
    /**
     * Overwrites silently here; NeoForge throws on a duplicate entry.
     */
    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier attributes) { DefaultAttributes.SUPPLIERS.put(type, attributes); }
}
