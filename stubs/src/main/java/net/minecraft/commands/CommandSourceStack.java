// Stand-in of the game for this build.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.phys.Vec3;

public record CommandSourceStack(ServerPlayer player) {
    public ServerPlayer getPlayerOrException() throws CommandSyntaxException { return player; }

    public ServerLevel getLevel() { return player.level(); }

    public Vec3 getPosition() { return player.position(); }

    public boolean hasPermission(int level) { return true; }

    public void sendSuccess(Supplier<Component> message, boolean broadcast) {}
}
