/*
 * Mod entry point that declares every registry entry of the mod through deferred registers and
 * attaches them and the event handlers to the buses. A training stone block with its item defines
 * the trainer's point of interest, which in turn defines the trainer profession. Two player
 * attachments hold the progression record and quest state, and a menu type rebuilds the training
 * menu on the client from an integer sent with the open request.
 */
package de.zalrenix.gothicskills;

import com.google.common.collect.ImmutableSet;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.villager.VillagerProfession;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@Mod(GothicSkills.ID)
public final class GothicSkills {
    public static final String ID = "gothicskills";

    /**
     * Builds an identifier in the mod namespace, e.g. id("level_health") gives
     * gothicskills:level_health.
     */
    public static Identifier id(final String path) {
        return Identifier.fromNamespaceAndPath(ID, path);
    }

    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(ID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(ID);
    /**
     * Strength 3 is the breaking hardness and 6 the explosion resistance.
     */
    public static final DeferredBlock<Block> TRAINING_STONE = BLOCKS.registerSimpleBlock(
            "training_stone", p -> p.mapColor(MapColor.STONE).strength(3, 6));
    public static final DeferredItem<BlockItem> STONE_ITEM = ITEMS.registerSimpleBlockItem(TRAINING_STONE);
    public static final DeferredRegister<PoiType> POIS = DeferredRegister.create(
            Registries.POINT_OF_INTEREST_TYPE, ID);
    /**
     * Every state of the training stone counts as this POI; the two 1s are the maximum ticket
     * count, so one villager can claim it, and the valid search range.
     */
    public static final DeferredHolder<PoiType, PoiType> TRAINING_POI = POIS.register("training",
            () -> new PoiType(Set.copyOf(TRAINING_STONE.get().getStateDefinition()
                    .getPossibleStates()), 1, 1));
    public static final DeferredRegister<VillagerProfession> PROFESSIONS =
            DeferredRegister.create(Registries.VILLAGER_PROFESSION, ID);
    /**
     * Both job-site predicates accept only the training POI; the empty sets mean no requested or
     * secondary items, and the empty map holds no trades.
     */
    public static final DeferredHolder<VillagerProfession, VillagerProfession> TRAINER =
            PROFESSIONS.register("trainer", () -> new VillagerProfession(
                    Component.translatable("entity.minecraft.villager.gothicskills.trainer"),
                    holder -> holder.is(TRAINING_POI.getKey()), holder -> holder.is(TRAINING_POI.getKey()),
                    ImmutableSet.of(), ImmutableSet.of(), SoundEvents.VILLAGER_WORK_WEAPONSMITH,
                    new Int2ObjectOpenHashMap<>()));
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, ID);
    /**
     * Starts at Progression.START, is saved with the map codec, kept on death, and synced only to
     * its own player (holder == to) with the stream codec.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Progression>> PROGRESS =
            ATTACHMENTS.register("progress", () -> AttachmentType
                    .builder(() -> Progression.START).serialize(ProgressData.CODEC).copyOnDeath()
                    .sync((holder, to) -> holder == to, ProgressData.STREAM).build());
    /**
     * Same lifecycle as the progression attachment, for quest state.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Quests.State>> QUESTS =
            ATTACHMENTS.register("quests", () -> AttachmentType
                    .builder(() -> Quests.State.START).serialize(Quests.State.CODEC).copyOnDeath()
                    .sync((holder, to) -> holder == to, Quests.State.STREAM).build());
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, ID);
    /**
     * Reads the teacher id that Gameplay.open writes, so the client menu gets the same id as the
     * server.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<TrainingMenu>> TRAINING_MENU =
            MENUS.register("training", () -> IMenuTypeExtension.create((id, inventory, buf) ->
                    new TrainingMenu(id, inventory, buf.readVarInt())));

    /**
     * Deferred registers and the other modules attach to the mod bus, and the tab listener adds
     * the stone item to functional blocks. Game handlers go on NeoForge.EVENT_BUS as instances
     * because their subscribed methods are non-static.
     */
    public GothicSkills(final IEventBus bus) {
        Arsenal.register(bus);
        Warband.register(bus);
        Bestiary.register(bus);
        BLOCKS.register(bus);
        ITEMS.register(bus);
        POIS.register(bus);
        PROFESSIONS.register(bus);
        ATTACHMENTS.register(bus);
        MENUS.register(bus);
        bus.addListener((final BuildCreativeModeTabContentsEvent e) -> {
            if (e.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS)
                e.accept(STONE_ITEM);
        });
        NeoForge.EVENT_BUS.register(new Gameplay());
        NeoForge.EVENT_BUS.register(new TwoHandedRules());
    }
}
