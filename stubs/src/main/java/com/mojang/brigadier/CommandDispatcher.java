// Game stand-in for this build.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.HashMap;
import java.util.Map;

public final class CommandDispatcher<S> {
    private static final String UNKNOWN = "Unknown or incomplete command, see below for error";
    private final CommandNode<S> root = new CommandNode<>("", null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        // Returns the merged node kept in the tree; Brigadier returns the newly built node
        // instead.
        return root.getChild(node.name);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = root;
        int read = 0;
        for (String word : input.split(" ")) {
            CommandNode<S> next = null;
            String error = UNKNOWN;
            // The first child in insertion order that accepts the word wins; Brigadier prefers a
            // literal whose name matches over argument children.
            for (CommandNode<S> child : node.children.values()) {
                if (!child.requirement.test(source)) continue;
                if (child.type == null) {
                    if (child.name.equals(word)) next = child;
                } else try {
                    arguments.put(child.name, child.type.parse(word));
                    next = child;
                } catch (CommandSyntaxException e) {
                    error = e.getMessage();
                }
                if (next != null) break;
            }
            read += word.length() + 1;
            if (next == null) throw failure(error, input, read - 1);
            // After a redirect, parsing goes on with the children of the node it points to.
            node = next.redirect != null ? next.redirect : next;
        }
        if (node.command == null) throw failure(UNKNOWN, input, input.length());
        return node.command.run(new CommandContext<>(source, arguments));
    }

    private static CommandSyntaxException failure(String message, String input, int end) {
        return new CommandSyntaxException(message + "\n" + input.substring(0, Math.min(end, input.length())) + "<--[HERE]");
    }
}
