// Game stand-in for this build.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final Attribute MAX_HEALTH = new Attribute("max_health", 20), MOVEMENT_SPEED = new Attribute("movement_speed", 0.7),
            FLYING_SPEED = new Attribute("flying_speed", 0.4), ATTACK_DAMAGE = new Attribute("attack_damage", 2),
            FOLLOW_RANGE = new Attribute("follow_range", 32), ARMOR = new Attribute("armor", 0),
            KNOCKBACK_RESISTANCE = new Attribute("knockback_resistance", 0);
}
