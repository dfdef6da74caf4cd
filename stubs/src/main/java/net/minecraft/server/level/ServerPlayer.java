// Game stand-in for this build.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final GameProfile profile;
    // The connection's far end: this player's own client, which only learns what is sent to it.
    public LocalPlayer client = new LocalPlayer(this);
    public int permissionLevel;
    private int containerCounter;
    public ServerPlayer(ServerLevel level, GameProfile profile) { super(level); this.profile = profile; }

    @Override
    public ServerLevel level() { return (ServerLevel) super.level(); }
    public GameProfile getGameProfile() { return profile; }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this); }

    @Override
    public void sendSystemMessage(Component message, boolean overlay) { client.sendSystemMessage(message, overlay); }

    public void openMenu(SimpleMenuProvider provider, Consumer<RegistryFriendlyByteBuf> extra) {
        if (containerMenu != inventoryMenu) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        containerMenu = provider.menu().createMenu(containerCounter, getInventory(), this);
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        extra.accept(buffer);
        // Calls the client object directly, where the game sends an open-screen packet over the
        // connection.
        client.openMenu(containerMenu.getType(), containerCounter, buffer, provider.getDisplayName());
    }

    public void closeContainer() {
        doCloseContainer();
        client.closeMenu();
    }

    public void doCloseContainer() { containerMenu = inventoryMenu; }

    // After a respawn or a change of dimension the client starts over with a new player object.
    public void reconnect(LocalPlayer previous) {
        client = new LocalPlayer(this);
        client.chat.addAll(previous.chat);
        Minecraft mc = Minecraft.getInstance();
        if (mc != null && mc.player == previous) mc.setPlayer(client);
    }

    @Override
    public void tick() {
        super.tick();
        if (containerMenu != inventoryMenu && !containerMenu.stillValid(this)) closeContainer();
        // Copies state straight into the client object every tick, where the game sends packets
        // over the connection.
        client.copyFrom(this);
    }
}
