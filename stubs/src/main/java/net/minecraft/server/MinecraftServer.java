// Game stand-in for this build.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.*;
import java.net.URL;
import java.util.*;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public final class MinecraftServer {
    private static final long SEED = 20261217L;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final ServerLevel overworld = level(Level.OVERWORLD);
    public final Map<String, JsonObject> playerData = new HashMap<>();
    private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();

    /**
     * Only give and locate stand in for the game's full built-in command set.
     */
    public MinecraftServer() {
        // The game's own commands come first; mods add theirs on the event.
        commands.register(Commands.literal("give").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .then(Commands.argument("targets", EntityArgument.players()).then(Commands.<Item>argument("item", MinecraftServer::item)
                        .executes(c -> give(c.getSource(), EntityArgument.getPlayers(c, "targets"), c.getArgument("item", Item.class))))));
        commands.register(Commands.literal("locate").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .then(Commands.literal("structure").then(Commands.<Identifier>argument("structure", Identifier::parse)
                        .executes(c -> locate(c.getSource(), c.getArgument("structure", Identifier.class))))));
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
    }

    // The data files at this path: the game's own first, then the mods'.
    public static List<JsonObject> data(String path) {
        List<JsonObject> found = new ArrayList<>();
        try {
            for (String root : List.of("vanilla/", ""))
                for (URL url : Collections.list(MinecraftServer.class.getClassLoader().getResources(root + path)))
                    try (var in = new InputStreamReader(url.openStream())) {
                        found.add(JsonParser.parseReader(in).getAsJsonObject());
                    }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }

    public ServerLevel overworld() { return overworld; }
    public ServerLevel level(ResourceKey<Level> dimension) { return levels.computeIfAbsent(dimension, d -> new ServerLevel(this, d)); }

    // The player's saved data, if any, is read back before the login event.
    public ServerPlayer login(String name, int permissionLevel) {
        ServerPlayer player = new ServerPlayer(overworld, new GameProfile(name));
        player.permissionLevel = permissionLevel;
        if (playerData.containsKey(name)) player.load(playerData.get(name));
        // Always puts the player at this spot, even over a saved position, unlike the game.
        player.setPos(0.5, ServerLevel.GROUND, 0.5);
        overworld.addFreshEntity(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void logout(ServerPlayer player) {
        playerData.put(player.getGameProfile().name(), player.save());
        player.level().entities.remove(player);
    }

    // A new player object takes the old one's place: it keeps what is copied on death, or everything when leaving the End.
    public ServerPlayer respawn(ServerPlayer old, boolean endConquered) {
        ServerPlayer player = new ServerPlayer(overworld, old.getGameProfile());
        player.permissionLevel = old.permissionLevel;
        player.copyAttachmentsFrom(old, endConquered);
        if (endConquered) {
            player.getAttribute(Attributes.MAX_HEALTH).replaceFrom(old.getAttribute(Attributes.MAX_HEALTH));
            player.setHealth(old.getHealth());
        }
        // Respawns always at this fixed overworld spot; the game honours beds and respawn anchors.
        player.setPos(0.5, ServerLevel.GROUND, 0.5);
        old.level().entities.remove(old);
        overworld.addFreshEntity(player);
        player.reconnect(old.client);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, endConquered));
        return player;
    }

    public void changeDimension(ServerPlayer player, ResourceKey<Level> dimension) {
        player.level().entities.remove(player);
        player.setLevel(level(dimension));
        player.level().addFreshEntity(player);
        player.reconnect(player.client);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
    }

    public void tick() { List.copyOf(levels.values()).forEach(ServerLevel::tick); }

    public void performCommand(CommandSourceStack source, String command) {
        try {
            // Only syntax errors are reported; the game also turns other exceptions into a
            // command.failed message.
            commands.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.literal(e.getMessage()));
        }
    }

    private static Item item(String word) throws CommandSyntaxException {
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(word));
        if (item == null) throw new CommandSyntaxException("Unknown item '" + word + "'");
        return item;
    }

    private static int give(CommandSourceStack source, Collection<ServerPlayer> targets, Item item) {
        for (ServerPlayer player : targets) {
            ItemStack stack = new ItemStack(item);
            if (!player.getInventory().add(stack)) player.drop(stack, false);
        }
        String names = String.join(", ", targets.stream().map(p -> p.getGameProfile().name()).toList());
        // One message key names all targets; the game uses a single-target key or a count of
        // players.
        source.sendSuccess(() -> Component.translatable("commands.give.success", 1, item.getDefaultInstance().getHoverName(), names), true);
        return targets.size();
    }

    // A structure placed by random spread: one start per region of spacing x spacing chunks, at a spot drawn from the seed.
    private static int locate(CommandSourceStack source, Identifier id) throws CommandSyntaxException {
        String dir = "data/" + id.getNamespace() + "/worldgen/";
        if (data(dir + "structure/" + id.getPath() + ".json").isEmpty())
            throw new CommandSyntaxException("There is no structure with type \"" + id + "\"");
        List<JsonObject> sets = data(dir + "structure_set/" + id.getPath() + ".json");
        if (sets.isEmpty()) throw new CommandSyntaxException("Could not find a structure of type \"" + id + "\" nearby");
        JsonObject placement = sets.getFirst().getAsJsonObject("placement");
        int spacing = placement.get("spacing").getAsInt(), spread = spacing - placement.get("separation").getAsInt();
        BlockPos from = source.player().blockPosition();
        BlockPos nearest = null;
        // Only the 3 by 3 regions around the player are tried, and biomes are never checked; the
        // game searches outward much farther and checks that each start can generate.
        for (int rx = Math.floorDiv(from.getX() >> 4, spacing) - 1, x0 = rx; rx <= x0 + 2; rx++)
            for (int rz = Math.floorDiv(from.getZ() >> 4, spacing) - 1, z0 = rz; rz <= z0 + 2; rz++) {
                Random random = new Random(SEED + rx * 341873128712L + rz * 132897987541L + placement.get("salt").getAsLong());
                BlockPos start = new BlockPos((rx * spacing + random.nextInt(spread)) * 16 + 8, from.getY(), (rz * spacing + random.nextInt(spread)) * 16 + 8);
                if (nearest == null || start.distSqr(from) < nearest.distSqr(from)) nearest = start;
            }
        int distance = (int) Math.sqrt(nearest.distSqr(from));
        String at = "[" + nearest.getX() + ", ~, " + nearest.getZ() + "]";
        source.sendSuccess(() -> Component.translatable("commands.locate.structure.success", id, at, distance), false);
        return distance;
    }
}
