/*
 * Builds the /easyskill command tree. Run with no arguments, it opens the skill menu for the
 * player who ran it. Every subcommand is gated on gamemaster permission: changing xp, learning
 * points, level or one skill, summoning mobs, and forwarding locate or give to vanilla commands.
 * Value commands pass through branch and valueBranch into apply. apply swaps each target's
 * Progression, refreshes health and reports the new values. After the tree is registered, English
 * aliases are added as redirects to the German skill nodes.
 */
package de.zalrenix.gothicskills;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.tree.CommandNode;

import java.util.Collection;
import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/**
 * Cheat-Befehle unter /easyskill. Das Menü öffnet jeder, alle Unterbefehle
 * erfordern Operator-Rechte.
 */
public final class CheatCommands {

    private CheatCommands() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        LiteralArgumentBuilder<CommandSourceStack> root = Commands.literal("easyskill")
                .executes(context -> {
                    // getPlayerOrException makes the plain command fail for a non-player source
                    // such as the console. The value -1 is passed through to Gameplay.open
                    // unchanged.
                    Gameplay.open(context.getSource().getPlayerOrException(), -1);
                    return 1;
                });

        // xp add accepts 1 to 1,000,000, and the change is left to Progression.addXp.
        root.then(branch("xp", "add", 1, 1_000_000, (p, amount) -> p.addXp(amount)));
        // lp add copies every field and raises only the learning points.
        root.then(branch("lp", "add", 1, 10_000, (p, amount) -> new Progression(p.level(), p.xp(),
                p.learningPoints() + amount, p.oneHanded(), p.twoHanded(), p.dexterity())));
        // level set accepts 0 to MAX_LEVEL and resets xp to 0, keeping points and skills.
        root.then(branch("level", "set", 0, Progression.MAX_LEVEL, (p, level) -> new Progression(level, 0, p.learningPoints(),
                p.oneHanded(), p.twoHanded(), p.dexterity())));

        // Skill values are limited to 10 to 100 for all three skills.
        LiteralArgumentBuilder<CommandSourceStack> skill = Commands.literal("skill")
                .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS));
        skill.then(Commands.literal("set")
                .then(valueBranch("einhand", 10, 100, (p, v) -> new Progression(p.level(), p.xp(),
                        p.learningPoints(), v, p.twoHanded(), p.dexterity())))
                .then(valueBranch("zweihand", 10, 100, (p, v) -> new Progression(p.level(), p.xp(),
                        p.learningPoints(), p.oneHanded(), v, p.dexterity())))
                .then(valueBranch("geschick", 10, 100, (p, v) -> new Progression(p.level(), p.xp(),
                        p.learningPoints(), p.oneHanded(), p.twoHanded(), v))));

        // The orc and goblin types come from Warband, not from the bestiary.
        root.then(Commands.literal("summon").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .then(Commands.literal("orc").executes(context -> spawn(context.getSource(), Warband.ORC.get())))
                .then(Commands.literal("goblin").executes(context -> spawn(context.getSource(), Warband.GOBLIN.get()))));

        /*
         * Die Arten des Bestiariums landen unter demselben summon-Knoten;
         * Brigadier führt die gleichnamigen Knoten zusammen.
         */
        LiteralArgumentBuilder<CommandSourceStack> summon = Commands.literal("summon")
                .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS));
        // Each bestiary kind becomes a subcommand under its registry name, such as summon
        // shadowbeast.
        Bestiary.TYPES.forEach((name, type) -> summon.then(Commands.literal(name)
                .executes(context -> spawn(context.getSource(), type.get()))));
        root.then(summon);

        LiteralArgumentBuilder<CommandSourceStack> locate = Commands.literal("locate")
                .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS));
        // The first call forwards to vanilla locate structure with the same source, for example
        // gothicskills:orc_camp. The forwarded command's result becomes this command's result.
        for (String kind : new String[]{"orc", "goblin"}) {
            locate.then(Commands.literal(kind + "_camp").executes(context ->
                    dispatcher.execute("locate structure gothicskills:" + kind + "_camp", context.getSource())));
        }
        root.then(locate);

        LiteralArgumentBuilder<CommandSourceStack> give = Commands.literal("give")
                .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS));
        // This forwards to give @s, so the executing entity receives the item. These ids match the
        // weapon registry names.
        for (String item : new String[]{"guard_blade", "ore_blade", "war_axe", "ore_cleaver"}) {
            give.then(Commands.literal(item).executes(context ->
                    dispatcher.execute("give @s gothicskills:" + item, context.getSource())));
        }
        root.then(give);
        // The skill node must be in the tree before it is registered, because the alias code below
        // looks it up by name.
        root.then(skill);

        // Redirects need built nodes, so the aliases are attached to the registered tree. For
        // example, "skill set onehand 50" then continues into the einhand arguments. The aliases
        // have no check of their own, but the skill node above them already requires permission.
        CommandNode<CommandSourceStack> set = dispatcher.register(root).getChild("skill").getChild("set");
        set.addChild(Commands.literal("onehand").redirect(set.getChild("einhand")).build());
        set.addChild(Commands.literal("twohand").redirect(set.getChild("zweihand")).build());
        set.addChild(Commands.literal("dexterity").redirect(set.getChild("geschick")).build());
    }

    /**
     * The mob is created with the COMMAND reason and placed 2 blocks further along Z than the
     * source. The result is 0 if creation returns null or the level refuses the entity, and 1
     * otherwise.
     */
    private static int spawn(CommandSourceStack source, EntityType<? extends Mob> type) {
        Mob mob = type.create(source.getLevel(), EntitySpawnReason.COMMAND);
        if (mob == null) {
            return 0;
        }
        Vec3 position = source.getPosition();
        mob.setPos(position.x, position.y, position.z + 2.0);
        return source.getLevel().addFreshEntity(mob) ? 1 : 0;
    }

    /**
     * This adds a permission-gated top-level literal, such as xp, and puts one value subcommand
     * under it.
     */
    private static LiteralArgumentBuilder<CommandSourceStack> branch(String root, String op, int min, int max,
            BiFunction<Progression, Integer, Progression> change) {
        return Commands.literal(root).requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .then(valueBranch(op, min, max, change));
    }

    /**
     * The subcommand takes a "wert" argument that Brigadier checks against min and max before
     * anything runs. An optional "spieler" selector picks the targets; without it, the executing
     * player is the only target.
     */
    private static LiteralArgumentBuilder<CommandSourceStack> valueBranch(String name, int min, int max,
            BiFunction<Progression, Integer, Progression> change) {
        return Commands.literal(name)
                .then(Commands.argument("wert", IntegerArgumentType.integer(min, max))
                        .executes(context -> apply(context.getSource(),
                                List.of(context.getSource().getPlayerOrException()),
                                IntegerArgumentType.getInteger(context, "wert"), change))
                        .then(Commands.argument("spieler", EntityArgument.players())
                                .executes(context -> apply(context.getSource(),
                                        EntityArgument.getPlayers(context, "spieler"),
                                        IntegerArgumentType.getInteger(context, "wert"), change))));
    }

    private static int apply(CommandSourceStack source, Collection<ServerPlayer> targets, int value,
            BiFunction<Progression, Integer, Progression> change) {
        for (ServerPlayer player : targets) {
            Progression next = change.apply(player.getData(GothicSkills.PROGRESS), value);
            player.setData(GothicSkills.PROGRESS, next);
            Gameplay.health(player, true);
            // Passing true also broadcasts the message to other operators. The message lists the
            // name, then level, xp, learning points and the three skills.
            source.sendSuccess(() -> Component.translatable("message.gothicskills.cheat",
                    player.getGameProfile().name(), next.level(), next.xp(), next.learningPoints(),
                    next.oneHanded(), next.twoHanded(), next.dexterity()), true);
        }
        return targets.size();
    }
}
