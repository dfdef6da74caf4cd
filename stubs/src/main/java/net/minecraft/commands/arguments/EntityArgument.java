// Game stand-in for this build.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.*;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public final class EntityArgument implements ArgumentType<String> {
    public static EntityArgument players() { return new EntityArgument(); }

    public String parse(String word) throws CommandSyntaxException {
        // Only @s, @p, @a and names pass; the game also parses @r, bracketed options and UUIDs.
        if (!word.matches("@[spa]|\\w{1,16}")) throw new CommandSyntaxException("Invalid name or selector '" + word + "'");
        return word;
    }

    public static Collection<ServerPlayer> getPlayers(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        // Searches the source's level, not the whole server.
        List<ServerPlayer> all = source.getLevel().players();
        List<ServerPlayer> found = switch (context.getArgument(name, String.class)) {
            case "@s" -> List.of(source.getPlayerOrException());
            case "@a" -> all;
            case "@p" -> all.stream().min(Comparator.comparingDouble(p -> p.distanceToSqr(source.player()))).stream().toList();
            case String player -> all.stream().filter(p -> p.getGameProfile().name().equals(player)).toList();
        };
        if (found.isEmpty()) throw new CommandSyntaxException("No player was found");
        return found;
    }
}
