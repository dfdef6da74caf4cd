/*
 * Runs a rotating delivery-order quest for each player. The player's State is attached data under
 * GothicSkills.QUESTS. act either hands out the next order or, if the player carries enough of the
 * order's item, takes those items, pays gold and XP and starts a cooldown. CODEC saves the state
 * and STREAM syncs it.
 */
package de.zalrenix.gothicskills;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class Quests {
    /**
     * active is the order index 0-5, or -1 for none; completed picks the next order; readyAt is
     * the game tick before which act does nothing.
     */
    public record State(int active, int completed, long readyAt) {
        /**
         * Decoded values also pass through these clamps, so a stored active of 9 becomes 5 and
         * completed stops at 1,000,000.
         */
        public State { active = Math.clamp(active, -1, 5); completed = Math.clamp(completed, 0, 1_000_000); readyAt = Math.max(0, readyAt); }
        public static final State START = new State(-1, 0, 0);
        /**
         * Any missing key falls back to the START value.
         */
        public static final MapCodec<State> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(Codec.INT.optionalFieldOf("active", -1).forGetter(State::active), Codec.INT.optionalFieldOf("completed", 0).forGetter(State::completed), Codec.LONG.optionalFieldOf("ready_at", 0L).forGetter(State::readyAt)).apply(i, State::new));
        public static final StreamCodec<RegistryFriendlyByteBuf, State> STREAM = new StreamCodec<>() { public State decode(RegistryFriendlyByteBuf b) { return new State(b.readVarInt(), b.readVarInt(), b.readVarLong()); } public void encode(RegistryFriendlyByteBuf b, State s) { b.writeVarInt(s.active); b.writeVarInt(s.completed); b.writeVarLong(s.readyAt); } };
    }
    public record Order(String key, Item item, int count, int xp, int gold) {}
    /**
     * Any index other than 0-4 falls to the default, so index 5 is forge.
     */
    public static Order order(int n) { return switch (n) { case 0 -> new Order("timber", Items.OAK_LOG, 24, 150, 2); case 1 -> new Order("supplies", Items.WHEAT, 24, 180, 2); case 2 -> new Order("ore", Items.RAW_IRON, 12, 250, 3); case 3 -> new Order("fangs", Arsenal.FANG.get(), 6, 350, 4); case 4 -> new Order("wings", Arsenal.WING.get(), 8, 400, 4); default -> new Order("forge", Items.COAL, 24, 200, 3); }; }
    /**
     * Scans slots 0-35 only, so offhand and armor stacks are not counted.
     */
    public static int count(Player p, Item item) { int n = 0; for (int i = 0; i < 36; i++) { ItemStack s = p.getInventory().getItem(i); if (s.is(item)) n += s.getCount(); } return n; }

    public static boolean act(ServerPlayer p) {
        State state = p.getData(GothicSkills.QUESTS); long now = p.level().getGameTime();
        // During the cooldown act returns false and sends no message.
        if (now < state.readyAt) return false;
        // No active order: hand out the next one in rotation
        if (state.active < 0) { p.setData(GothicSkills.QUESTS, new State(state.completed % 6, state.completed, now)); return true; }
        // The message goes to the action bar, and nothing is taken.
        Order order = order(state.active); if (count(p, order.item) < order.count) { p.sendSystemMessage(Component.translatable("quest.gothicskills.missing"), true); return false; }
        // This walks the same 36 slots as count, so the check above ensures remaining reaches 0.
        int remaining = order.count; for (int i = 0; i < 36 && remaining > 0; i++) { ItemStack stack = p.getInventory().getItem(i); if (stack.is(order.item)) { int take = Math.min(stack.getCount(), remaining); stack.shrink(take); remaining -= take; } }
        // 1200 ticks is one minute at 20 ticks per second. With completed at 7, the next order is
        // 7 % 6 = 1, supplies.
        p.setData(GothicSkills.QUESTS, new State(-1, state.completed + 1, now + 1200));
        // Any gold that add cannot fit is dropped at the player.
        ItemStack gold = new ItemStack(Items.GOLD_INGOT, order.gold); p.getInventory().add(gold); if (!gold.isEmpty()) p.drop(gold, false);
        Gameplay.awardXp(p, order.xp); p.inventoryMenu.broadcastChanges();
        p.sendSystemMessage(Component.translatable("quest.gothicskills.reward", order.xp, order.gold).withColor(0xD5B46B), false); return true;
    }
}
