// Game stand-in for this build.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

import java.util.function.Predicate;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final CommandNode<S> node;
    protected ArgumentBuilder(CommandNode<S> node) { this.node = node; }
    public T then(ArgumentBuilder<S, ?> child) { node.addChild(child.build()); return (T) this; }
    public T executes(Command<S> command) { node.command = command; return (T) this; }
    public T requires(Predicate<S> requirement) { node.requirement = requirement; return (T) this; }
    /**
     * Children and a redirect may both be set here; Brigadier throws when a node gets both.
     */
    public T redirect(CommandNode<S> target) { node.redirect = target; return (T) this; }
    public CommandNode<S> build() { return node; }
}
