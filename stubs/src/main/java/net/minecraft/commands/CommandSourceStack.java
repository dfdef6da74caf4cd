// Game stand-in for this build.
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
    public boolean hasPermission(int level) { return player.permissionLevel >= level; }

    // The source sees the message; a broadcast also goes to the other operators and the server log.
    public void sendSuccess(Supplier<Component> message, boolean broadcast) {
        Component text = message.get();
        player.sendSystemMessage(text, false);
        if (!broadcast) return;
        String relayed = "[" + player.getGameProfile().name() + ": " + text.getString() + "]";
        // Only operators in the source's level are told; the game tells operators in every level.
        for (ServerPlayer op : getLevel().players())
            if (op != player && op.permissionLevel >= Commands.LEVEL_GAMEMASTERS) op.sendSystemMessage(Component.literal(relayed), false);
        System.out.println("[Server] " + relayed);
    }

    public void sendFailure(Component message) { player.sendSystemMessage(message, false); }
}
