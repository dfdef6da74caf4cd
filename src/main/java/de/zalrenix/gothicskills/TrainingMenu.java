/*
 * A slotless container menu for training skills and turning in quests at a trainer villager.
 * clickMenuButton acts only on the server and only while stillValid holds. A negative teacherId
 * keeps the menu open but refuses every button.
 */
package de.zalrenix.gothicskills;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public final class TrainingMenu extends AbstractContainerMenu {
    public final int teacherId;
    /**
     * Allows at most one button action per game tick per menu. Long.MIN_VALUE means the first
     * click never matches.
     */
    private long lastTrainingTick = Long.MIN_VALUE;
    public TrainingMenu(int id, Inventory inventory, int teacherId) { super(GothicSkills.TRAINING_MENU.get(), id); this.teacherId = teacherId; }
    public boolean hasTeacher() { return teacherId >= 0; }
    /**
     * 64 is a squared distance, so the trainer must be within 8 blocks, awake, alive and visible.
     */
    @Override public boolean stillValid(Player player) { if (!player.isAlive()) return false; if (!hasTeacher()) return true; return player.level().getEntity(teacherId) instanceof Villager v && Gameplay.isTrainer(v) && v.isAlive() && !v.isSleeping() && player.distanceToSqr(v) < 64 && player.hasLineOfSight(v); }
    /**
     * There are no slots, so shift-clicking moves nothing.
     */
    @Override public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }

    @Override public boolean clickMenuButton(Player player, int button) {
        // Valid buttons are 0-6.
        if (player.level().isClientSide() || player.isSpectator() || !hasTeacher() || !stillValid(player) || button < 0 || button >= 7) return false;
        long tick = player.level().getGameTime();
        if (lastTrainingTick == tick) return false;
        lastTrainingTick = tick;
        // A quest click still uses up this tick's single action.
        if (button == 6) return player instanceof ServerPlayer p && Quests.act(p);
        // Buttons 0-5: two per skill, even trains 1 point, odd trains 5
        Progression old = player.getData(GothicSkills.PROGRESS);
        // For example, button 3 trains skill 1 by 5 points.
        Progression next = old.train(button / 2, button % 2 == 0 ? 1 : 5);
        // If train returns an equal value, nothing is stored and the click reports failure.
        if (next.equals(old)) return false;
        player.setData(GothicSkills.PROGRESS, next);
        return true;
    }
}
