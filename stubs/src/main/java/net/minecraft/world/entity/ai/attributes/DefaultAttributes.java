// Game stand-in for this build.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.world.entity.*;

public final class DefaultAttributes {
    /**
     * Only players and villagers have defaults here, unlike the game's full table.
     */
    public static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
            EntityTypes.PLAYER, LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1).build(),
            EntityTypes.VILLAGER, LivingEntity.createLivingAttributes().build()));
}
