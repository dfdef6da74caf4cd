// Game stand-in for this build.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

import java.util.*;
import java.util.function.Predicate;

/**
 * One final class serves both literal and argument nodes, where Brigadier uses separate
 * subclasses; here type is null for literals.
 */
public final class CommandNode<S> {
    public final String name;
    public final ArgumentType<?> type;
    public final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    public Command<S> command;
    public Predicate<S> requirement = s -> true;
    public CommandNode<S> redirect;
    public CommandNode(String name, ArgumentType<?> type) { this.name = name; this.type = type; }
    public CommandNode<S> getChild(String name) { return children.get(name); }

    public void addChild(CommandNode<S> node) {
        CommandNode<S> old = children.putIfAbsent(node.name, node);
        if (old != null && old != node) {
            // Two nodes of one name merge: the newer command wins and the children join.
            if (node.command != null) old.command = node.command;
            node.children.values().forEach(old::addChild);
        }
    }
}
