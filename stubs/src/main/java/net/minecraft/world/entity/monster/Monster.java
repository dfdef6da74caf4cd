// Game stand-in for this build.
package net.minecraft.world.entity.monster;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

public abstract class Monster extends Mob {
    protected Monster(EntityType<? extends Monster> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createMonsterAttributes() {
        return createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16).add(Attributes.ATTACK_DAMAGE);
    }

    public static boolean checkMonsterSpawnRules(EntityType<? extends Monster> type, ServerLevel level, EntitySpawnReason reason,
            BlockPos pos, Random random) {
        // Only air over a non-air block counts here; the game also checks difficulty and light.
        return level.getBlockState(pos).isAir() && level.getBlockState(pos.below()).isSolidRender();
    }

    @Override
    public SoundSource getSoundSource() { return SoundSource.HOSTILE; }
}
