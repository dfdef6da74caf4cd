/*
 * Ties player progression to the running game on the server: kills grant XP, level-ups raise
 * maximum health, skill values scale bow and melee damage, and trainer villagers open the training
 * menu. The progression attachment is read with getData and replaced with setData, and awardXp is
 * the path from a kill to a new record, to health, and to messages and sound. Login, respawn and
 * dimension change reapply the health modifier and push both attachments to the client. Every 200
 * ticks a villager may place a training stone and become a trainer or spawn one when no trainer is
 * within 96 blocks.
 */
package de.zalrenix.gothicskills;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public final class Gameplay {
    /**
     * Identifier of the max-health modifier; reusing one identifier lets health() remove the
     * previous modifier before adding the new one.
     */
    private static final Identifier HEALTH = GothicSkills.id("level_health");

    /**
     * Compares the villager's profession with the registered trainer key; also used as the entity
     * filter when searching for trainers near a village.
     */
    public static boolean isTrainer(final Villager villager) {
        return villager.getVillagerData().profession().is(GothicSkills.TRAINER.getKey());
    }

    /**
     * Matches the unemployed profession by its registry path "none"; only such a villager is
     * turned into a trainer in place instead of a new one being spawned.
     */
    private static boolean unemployed(final Villager villager) {
        return BuiltInRegistries.VILLAGER_PROFESSION.getKey(villager.getVillagerData().profession().value())
                .getPath().equals("none");
    }

    /**
     * Rebuilds the level bonus from scratch: the old modifier is removed first so two modifiers
     * with one identifier never clash, then -10 + 2 × level is added. With the vanilla base of 20
     * this gives 10 at level 0, 20 at level 5 and 24 at level 7. With healGain current health
     * rises by the growth of the maximum; either way it is capped at the new maximum.
     */
    public static void health(final ServerPlayer player, final boolean healGain) {
        final Progression progress = player.getData(GothicSkills.PROGRESS);
        final AttributeInstance attribute = player.getAttribute(Attributes.MAX_HEALTH);
        if (attribute == null)
            return;
        final float before = player.getMaxHealth();
        attribute.removeModifier(HEALTH);
        attribute.addPermanentModifier(new AttributeModifier(HEALTH, -10 + 2 * progress.level(),
                AttributeModifier.Operation.ADD_VALUE));
        final float after = player.getMaxHealth();
        player.setHealth(Math.min(after, player.getHealth()
                + (healGain ? Math.max(0, after - before) : 0)));
    }

    /**
     * The modifier is saved, so loading keeps health above 20; login, respawn and dimension change
     * all reapply health and resync both attachments.
     */
    @SubscribeEvent
    public void login(final PlayerEvent.PlayerLoggedInEvent e) {
        if (e.getEntity() instanceof final ServerPlayer p) {
            health(p, false);
            p.syncData(GothicSkills.PROGRESS);
            p.syncData(GothicSkills.QUESTS);
        }
    }

    @SubscribeEvent
    public void respawn(final PlayerEvent.PlayerRespawnEvent e) {
        if (e.getEntity() instanceof final ServerPlayer p) {
            health(p, false);
            // Leaving the End through its exit portal also fires a respawn; only a real respawn is
            // healed to the new maximum.
            if (!e.isEndConquered())
                p.setHealth(p.getMaxHealth());
            p.syncData(GothicSkills.PROGRESS);
            p.syncData(GothicSkills.QUESTS);
        }
    }

    @SubscribeEvent
    public void dimension(final PlayerEvent.PlayerChangedDimensionEvent e) {
        if (e.getEntity() instanceof final ServerPlayer p) {
            health(p, false);
            p.syncData(GothicSkills.PROGRESS);
            p.syncData(GothicSkills.QUESTS);
        }
    }

    @SubscribeEvent
    public void kill(final LivingDeathEvent e) {
        final LivingEntity victim = e.getEntity();
        // Only mobs other than villagers count, and the responsible entity must be a non-spectator
        // player, so projectiles the player fired also qualify.
        if (victim instanceof Mob && !(victim instanceof Villager)
                && e.getSource().getEntity() instanceof final ServerPlayer p && !p.isSpectator()) {
            final String id = BuiltInRegistries.ENTITY_TYPE.getKey(victim.getType()).getPath();
            // Bosses have fixed rewards and friendly-category mobs give 10; anything else gives
            // 2.5 × max health clamped to 25..250, e.g. a 20-health mob gives 50.
            final int base = switch (id) {
                case "ender_dragon" -> 5000;
                case "wither" -> 2500;
                case "warden" -> 2000;
                case "elder_guardian" -> 1000;
                default -> victim.getType().getCategory().isFriendly() ? 10
                        : Math.clamp((int) (victim.getMaxHealth() * 2.5), 25, 250);
            };
            // (base × 6 + 4) / 5 is base × 1.2 rounded up: 50 becomes 60, 25 becomes 30, 10
            // becomes 12 and 5000 becomes 6000.
            awardXp(p, (base * 6 + 4) / 5);
        }
    }

    /**
     * Swaps in the record from Progression.addXp; an equal record means a non-positive reward or
     * maximum level, so nothing is stored or shown.
     */
    public static void awardXp(final ServerPlayer p, final int reward) {
        final Progression old = p.getData(GothicSkills.PROGRESS), next = old.addXp(reward);
        if (old.equals(next))
            return;
        p.setData(GothicSkills.PROGRESS, next);
        // A level-up heals by the added health and reports the new level with 10 learning points
        // and 2 health per level gained, in chat with a sound; a plain gain only shows the reward
        // on the action bar.
        if (next.level() > old.level()) {
            health(p, true);
            p.sendSystemMessage(Component.translatable("message.gothicskills.levelup", next.level(),
                    (next.level() - old.level()) * 10, (next.level() - old.level()) * 2)
                    .withColor(0xD5B46B), false);
            p.level().playSound(null, p.getX(), p.getY(), p.getZ(), SoundEvents.PLAYER_LEVELUP,
                    p.getSoundSource(), 1f, .7f);
        } else
            p.sendSystemMessage(Component.translatable("message.gothicskills.xp", reward)
                    .withColor(0xD5B46B), true);
    }

    @SubscribeEvent
    public void damage(final LivingIncomingDamageEvent e) {
        if (e.getSource().getEntity() instanceof final ServerPlayer p) {
            final Progression data = p.getData(GothicSkills.PROGRESS);
            // Bow arrows scale by dexterity as 1 + (dex − 10) / 100: dexterity 10 keeps the
            // damage, 50 adds 40% and 100 adds 90%. Arrows with no recorded weapon or another
            // weapon are untouched.
            if (e.getSource().getDirectEntity() instanceof final AbstractArrow arrow) {
                final var weapon = arrow.getWeaponItem();
                if (weapon != null && weapon.is(Items.BOW))
                    e.setAmount(e.getAmount() * (1f + (data.dexterity() - 10) / 100f));
            } else if (e.getSource().getDirectEntity() == p
                    && e.getSource().getMsgId().equals("player")) {
                // Swords use the one-handed skill and axes the two-handed skill as a percent
                // chance to double damage; nextInt(100) yields 0..99, so skill 35 crits on 35 of
                // 100 rolls and 100 always crits.
                final int chance = p.getMainHandItem().is(ItemTags.SWORDS) ? data.oneHanded()
                        : p.getMainHandItem().is(ItemTags.AXES) ? data.twoHanded() : 0;
                if (chance > 0 && p.getRandom().nextInt(100) < chance) {
                    e.setAmount(e.getAmount() * 2);
                    p.sendSystemMessage(Component.translatable("message.gothicskills.critical")
                            .withColor(0xD5B46B), true);
                }
            }
        }
    }

    /**
     * A negative teacherId selects the character title, otherwise the teacher title; the id is
     * also written to the opening buffer so the client menu factory rebuilds the menu with the
     * same id.
     */
    public static void open(final ServerPlayer p, final int teacherId) {
        p.openMenu(new SimpleMenuProvider((id, inv, player) -> new TrainingMenu(id, inv, teacherId),
                Component.translatable(teacherId < 0 ? "ui.gothicskills.character"
                        : "ui.gothicskills.teacher")),
                b -> b.writeVarInt(teacherId));
    }

    @SubscribeEvent
    public void interact(final PlayerInteractEvent.EntityInteract e) {
        if (e.getTarget() instanceof final Villager v && isTrainer(v)
                && e.getHand() == InteractionHand.MAIN_HAND) {
            // Cancelled with success for every main-hand click on a trainer on both sides, so the
            // vanilla villager interaction never runs, even when the checks below refuse the menu.
            e.setCanceled(true);
            e.setCancellationResult(InteractionResult.SUCCESS);
            // Only the server opens the menu, and only for a living, awake trainer within 8 blocks
            // (squared distance under 64) in the player's line of sight.
            if (e.getEntity() instanceof final ServerPlayer p && v.isAlive() && !v.isSleeping()
                    && !p.isSpectator() && p.distanceToSqr(v) < 64 && p.hasLineOfSight(v))
                open(p, v.getId());
        }
    }

    @SubscribeEvent
    public void commands(final RegisterCommandsEvent e) {
        CheatCommands.register(e.getDispatcher());
    }

    // Every 200 ticks, a village without a trainer nearby gets one next to a new training stone.
    @SubscribeEvent
    public void villageTeacher(final EntityTickEvent.Post e) {
        // floorMod of tickCount plus entity id staggers villagers over the 200 ticks and stays
        // non-negative for a negative sum; babies, dead villagers and villagers outside a village
        // are skipped.
        if (e.getEntity() instanceof final Villager v && v.level() instanceof final ServerLevel level
                && !v.isBaby() && v.isAlive() && Math.floorMod(v.tickCount + v.getId(), 200) == 0
                && level.isVillage(v.blockPosition())) {
            if (!level.getEntitiesOfClass(Villager.class, v.getBoundingBox().inflate(96),
                    Gameplay::isTrainer).isEmpty())
                return;
            final BlockPos center = v.blockPosition();
            // Scans a 7×3×7 box around the villager and uses only the first spot that passes, then
            // returns.
            for (final BlockPos candidate : BlockPos.betweenClosed(
                    center.offset(-3, -1, -3), center.offset(3, 1, 3))) {
                // A spot needs air for the stone and above it, a solid full block below, and a
                // squared distance of at least 4, so (1,0,1) at 2 is skipped and (2,0,0) is
                // accepted.
                if (candidate.distSqr(center) < 4 || !level.getBlockState(candidate).isAir()
                        || !level.getBlockState(candidate.above()).isAir()
                        || !level.getBlockState(candidate.below()).isSolidRender())
                    continue;
                // betweenClosed reuses one mutable position, so it is copied before being kept.
                final BlockPos pos = candidate.immutable();
                // A new villager is spawned at level 1 with the current villager's data and the
                // trainer profession.
                final Villager teacher = unemployed(v) ? v
                        : new Villager(EntityTypes.VILLAGER, level);
                if (teacher != v) {
                    teacher.setPos(v.getX(), v.getY(), v.getZ());
                    teacher.setVillagerData(v.getVillagerData().withLevel(1)
                            .withProfession(GothicSkills.TRAINER));
                    // If the level refuses the new villager, no stone is placed and the attempt
                    // ends.
                    if (!level.addFreshEntity(teacher))
                        return;
                }
                // Flag 3 updates neighbours and sends the change to clients.
                level.setBlock(pos, GothicSkills.TRAINING_STONE.get().defaultBlockState(), 3);
                // Set again because a converted villager skipped the branch above.
                teacher.setVillagerData(teacher.getVillagerData()
                        .withProfession(GothicSkills.TRAINER));
                // The job-site memory plus a ticket taken on the POI at exactly this position bind
                // the stone to this trainer; refreshBrain then rebuilds its behaviours for the new
                // profession.
                teacher.getBrain().setMemory(MemoryModuleType.JOB_SITE,
                        GlobalPos.of(level.dimension(), pos));
                level.getPoiManager().take(h -> h.is(GothicSkills.TRAINING_POI.getKey()),
                        (h, p) -> p.equals(pos), pos, 1);
                teacher.refreshBrain(level);
                teacher.setCustomName(Component.translatable(
                        "entity.minecraft.villager.gothicskills.trainer"));
                return;
            }
        }
    }
}
