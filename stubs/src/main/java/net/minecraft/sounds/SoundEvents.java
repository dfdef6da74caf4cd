// Game stand-in for this build.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public final class SoundEvents {
    public static final SoundEvent VILLAGER_WORK_WEAPONSMITH = of("entity.villager.work_weaponsmith"),
            BEE_LOOP_AGGRESSIVE = of("entity.bee.loop_aggressive"), EVOKER_AMBIENT = of("entity.evoker.ambient"),
            EVOKER_CAST_SPELL = of("entity.evoker.cast_spell"), PLAYER_LEVELUP = of("entity.player.levelup"),
            SPIDER_AMBIENT = of("entity.spider.ambient"), SPIDER_HURT = of("entity.spider.hurt"), SPIDER_DEATH = of("entity.spider.death"),
            ZOMBIE_AMBIENT = of("entity.zombie.ambient"), ZOMBIE_HURT = of("entity.zombie.hurt"), ZOMBIE_DEATH = of("entity.zombie.death"),
            HUSK_AMBIENT = of("entity.husk.ambient"), HUSK_HURT = of("entity.husk.hurt"), HUSK_DEATH = of("entity.husk.death");
    public static final Holder<SoundEvent> WOLF_GROWL_BABY = Holder.direct(of("entity.wolf.growl_baby"));
    /**
     * Registers nothing in this stub, unlike the game, which adds each sound event to its
     * registry.
     */
    private static SoundEvent of(String name) { return new SoundEvent(name); }
}
