// Stand-in of the game for this build.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public record CommandSourceStack(ServerPlayer player) {
    public ServerPlayer getPlayerOrException() throws CommandSyntaxException { return player; }

    public ServerLevel getLevel() { return player.level(); }

    public Vec3 getPosition() { return player.position(); }

    public boolean hasPermission(int level) { return player.permissionLevel >= level; }

    public void sendSuccess(Supplier<Component> message, boolean broadcast) { player.sendSystemMessage(message.get(), false); }

    public void sendFailure(Component message) { player.sendSystemMessage(message, false); }
}
