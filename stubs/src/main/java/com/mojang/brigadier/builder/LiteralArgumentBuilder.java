// Game stand-in for this build.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.CommandNode;

public final class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    /**
     * Makes its node at once, where Brigadier's builder makes it in build().
     */
    private LiteralArgumentBuilder(String name) { super(new CommandNode<>(name, null)); }
    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }
}
