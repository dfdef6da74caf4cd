// Stand-in of the game for this build.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public final class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();

    public MinecraftServer() { NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands)); }

    public ServerLevel overworld() { return overworld; }

    public ServerPlayer login(String name, int permissionLevel) {
        ServerPlayer player = new ServerPlayer(overworld, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        player.permissionLevel = permissionLevel;
        player.setPos(0.5, ServerLevel.GROUND, 0.5);
        overworld.addFreshEntity(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void tick() { overworld.tick(); }

    public void performCommand(CommandSourceStack source, String command) {
        try {
            commands.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.literal(e.getMessage()));
        }
    }
}
