// Game stand-in for this build.
package net.minecraft.client.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.attachment.AttachmentType;

public class LocalPlayer extends Player {
    public final ServerPlayer server;
    public final Map<Integer, Map<AttachmentType<?>, Object>> received = new HashMap<>();
    public LocalPlayer(ServerPlayer server) { super(new Level(true)); this.server = server; }
    public void sendOverlayMessage(Component message) { sendSystemMessage(message, true); }

    // What the game's packets would carry: health, inventory and the level's time.
    public void copyFrom(ServerPlayer s) {
        getAttribute(Attributes.MAX_HEALTH).setBaseValue(s.getMaxHealth());
        setHealth(s.getHealth());
        spectator = s.isSpectator();
        // Only the 36 main slots and offhand are copied, so armor stays empty, unlike the game's
        // full inventory sync.
        for (int i = 0; i < 36; i++) getInventory().setItem(i, s.getInventory().getItem(i).copy());
        setItemSlot(EquipmentSlot.OFFHAND, s.getOffhandItem().copy());
        level().gameTime = s.level().getGameTime();
    }

    public void receive(int entityId, AttachmentType<?> type, Object value) {
        (entityId == server.getId() ? attachments : received.computeIfAbsent(entityId, id -> new HashMap<>())).put(type, value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void openMenu(MenuType<?> type, int id, RegistryFriendlyByteBuf buffer, Component title) {
        containerMenu = type.factory.create(id, getInventory(), buffer);
        Minecraft mc = Minecraft.getInstance();
        if (mc != null && mc.player == this) mc.setScreen(((net.neoforged.neoforge.client.event.RegisterMenuScreensEvent.ScreenConstructor) Minecraft.SCREENS.get(type)).create(containerMenu, getInventory(), title));
    }

    public void closeContainer() {
        // Closes the server side directly, where the game sends a close packet.
        server.doCloseContainer();
        closeMenu();
    }

    public void closeMenu() {
        containerMenu = inventoryMenu;
        Minecraft mc = Minecraft.getInstance();
        if (mc != null && mc.player == this) mc.setScreen(null);
    }
}
