// Stand-in of the game for this build.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import java.util.function.*;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.attachment.AttachmentType;

public class ServerPlayer extends Player {
    private final GameProfile profile;

    public ServerPlayer(ServerLevel level, GameProfile profile) { super(level); this.profile = profile; }

    @Override
    public ServerLevel level() { return (ServerLevel) super.level(); }

    public GameProfile getGameProfile() { return profile; }

    public void openMenu(SimpleMenuProvider provider, Consumer<RegistryFriendlyByteBuf> extra) {}

    public void syncData(Supplier<? extends AttachmentType<?>> type) {}
}
