// Game stand-in for this build.
package net.minecraft.world.entity.npc.villager;

import com.google.common.collect.ImmutableSet;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.registries.DeferredHolder;

public class Villager extends Mob {
    public static final Holder<VillagerProfession> NONE = profession("none"), FARMER = profession("farmer");
    private final Brain brain = new Brain();
    private VillagerData data = new VillagerData(NONE, 1);
    private Player tradingPlayer;
    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }

    private static Holder<VillagerProfession> profession(String name) {
        Identifier id = Identifier.withDefaultNamespace(name);
        BuiltInRegistries.VILLAGER_PROFESSION.register(id, new VillagerProfession(Component.translatable("entity.minecraft.villager." + name),
                poi -> false, poi -> false, ImmutableSet.of(), ImmutableSet.of(), null, new Int2ObjectOpenHashMap<>()));
        return DeferredHolder.create(BuiltInRegistries.VILLAGER_PROFESSION, id);
    }

    public VillagerData getVillagerData() { return data; }
    public void setVillagerData(VillagerData data) { this.data = data; }
    public Brain getBrain() { return brain; }
    /**
     * Empty here; the game rebuilds the brain's behaviours.
     */
    public void refreshBrain(ServerLevel level) {}
    public Player getTradingPlayer() { return tradingPlayer; }

    // A villager that is awake opens its trades.
    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        if (!isAlive() || isSleeping()) return InteractionResult.PASS;
        // Only records the player, unlike the game, which also checks the held item, babies and
        // offers and opens the trade screen.
        tradingPlayer = player;
        return InteractionResult.SUCCESS;
    }
}
