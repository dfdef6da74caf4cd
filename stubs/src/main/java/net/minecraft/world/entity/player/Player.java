// Game stand-in for this build.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    public final InventoryMenu inventoryMenu = new InventoryMenu();
    public AbstractContainerMenu containerMenu = inventoryMenu;
    public final List<String> chat = new ArrayList<>();
    public boolean spectator;
    protected Player(Level level) { super(EntityTypes.PLAYER, level); }
    public Inventory getInventory() { return inventory; }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.getItem(inventory.getSelectedSlot()) : super.getItemBySlot(slot);
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.setItem(inventory.getSelectedSlot(), stack);
        else super.setItemSlot(slot, stack);
    }

    // A melee hit with the main-hand item.
    public void attack(LivingEntity target) {
        // Damage is the attribute plus the held item's damage, with no cooldown, critical hit or
        // knockback, unlike the game.
        if (level() instanceof ServerLevel server)
            target.hurtServer(server, damageSources().playerAttack(this), (float) getAttribute(Attributes.ATTACK_DAMAGE).getValue() + getMainHandItem().getAttackDamage());
    }

    public boolean isSpectator() { return spectator; }

    // A right click on an entity: the event may take it over, else the entity answers.
    public InteractionResult interactOn(Entity target, InteractionHand hand) {
        var event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target));
        return event.isCanceled() ? event.getCancellationResult() : target.interact(this, hand);
    }

    public void sendSystemMessage(Component message, boolean overlay) { chat.add((overlay ? "[overlay] " : "") + message.getString()); }
    /**
     * Spawns a copy and returns nothing, unlike the game, which returns the item entity and sets a
     * pickup delay.
     */
    public void drop(ItemStack stack, boolean thrown) { level().addFreshEntity(new ItemEntity(level(), getX(), getY() + 1.3, getZ(), stack.copy())); }
}
