/*
 * Stops a player from holding an axe and a shield in opposite hands. conflict detects either
 * arrangement. enforce takes the shield out of the hand and puts it in the inventory or drops it.
 * The listeners run enforce on equipment changes and before every player tick, and cancel any
 * attempt to start raising a shield while the conflict holds.
 */
package de.zalrenix.gothicskills;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public final class TwoHandedRules {
    public static boolean conflict(Player p) { return p.getMainHandItem().is(ItemTags.AXES) && p.getOffhandItem().is(Items.SHIELD) || p.getOffhandItem().is(ItemTags.AXES) && p.getMainHandItem().is(Items.SHIELD); }
    public static void enforce(ServerPlayer p) {
        if (!conflict(p)) return;
        // The shield slot is copied before being cleared, so the stack survives. The selected
        // hotbar slot is skipped because it is the main hand, which would re-create the conflict.
        p.stopUsingItem(); EquipmentSlot slot = p.getOffhandItem().is(Items.SHIELD) ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND; ItemStack shield = p.getItemBySlot(slot).copy(); p.setItemSlot(slot, ItemStack.EMPTY);
        // Move the shield into the first free inventory slot other than the selected hotbar slot
        for (int i = 0; i < 36 && !shield.isEmpty(); i++) if (i != p.getInventory().getSelectedSlot() && p.getInventory().getItem(i).isEmpty()) { p.getInventory().setItem(i, shield.copy()); shield.setCount(0); }
        // If no slot is free, the shield drops at the player. broadcastChanges pushes the changed
        // slots to the client.
        if (!shield.isEmpty()) p.drop(shield, false); p.inventoryMenu.broadcastChanges();
    }
    @SubscribeEvent public void equipment(LivingEquipmentChangeEvent e) { if (e.getEntity() instanceof ServerPlayer p) enforce(p); }
    /**
     * The per-tick check also catches arrangements that raise no equipment change event.
     */
    @SubscribeEvent public void tick(EntityTickEvent.Pre e) { if (e.getEntity() instanceof ServerPlayer p) enforce(p); }
    /**
     * This matches any Player, not only ServerPlayer, so the cancel is not limited to server-side
     * players.
     */
    @SubscribeEvent public void use(LivingEntityUseItemEvent.Start e) { if (e.getEntity() instanceof Player p && conflict(p) && e.getItem().is(Items.SHIELD)) e.setCanceled(true); }
}
