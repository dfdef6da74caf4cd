// Game stand-in for this build.
package net.neoforged.fml;

import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.registries.*;

/**
 * Loads every mod in one thread on a single shared event bus, unlike FML, which gives each mod its
 * own bus and reads mod metadata and annotation data instead of scanning files.
 */
public final class ModLoader {
    public static final Path GAME_DIR = Path.of(System.getProperty("gamedir", "."));

    public static void load(Dist dist) throws Exception {
        // Touching the game's own content classes registers it first, as the game's bootstrap does.
        Objects.hash(Blocks.AIR, Items.BOW, EntityTypes.PLAYER);
        Language.load("vanilla/assets/minecraft/lang/en_us.json");
        // One bus is shared by all mods, unlike FML, where each mod gets its own.
        IEventBus bus = BusBuilder.builder().build();
        for (URL toml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            // Mod ids are found with a regex over the whole file rather than a TOML parse, so any
            // modId line counts.
            Matcher id = Pattern.compile("modId\\s*=\\s*\"(\\w+)\"").matcher(Files.readString(Path.of(toml.toURI())));
            while (id.find()) construct(id.group(1), root, dist, bus);
        }
        for (var registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.ITEM,
                BuiltInRegistries.POINT_OF_INTEREST_TYPE, BuiltInRegistries.VILLAGER_PROFESSION, NeoForgeRegistries.ATTACHMENT_TYPES,
                BuiltInRegistries.MENU))
            bus.post(new RegisterEvent(registry));
        bus.post(new EntityAttributeCreationEvent());
        bus.post(new RegisterSpawnPlacementsEvent());
        CreativeModeTabs.CONTENTS.keySet().forEach(tab -> bus.post(new BuildCreativeModeTabContentsEvent(tab)));
        if (dist == Dist.CLIENT) {
            bus.post(new RegisterMenuScreensEvent(Minecraft.SCREENS));
            bus.post(new RegisterKeyMappingsEvent(Minecraft.KEYS));
            bus.post(new RegisterGuiLayersEvent(Gui.LAYERS));
            // Renderers are made as the client starts, each baking its layer.
            Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
            bus.post(new EntityRenderersEvent.RegisterRenderers(providers));
            bus.post(new EntityRenderersEvent.RegisterLayerDefinitions(Minecraft.MODEL_LAYERS));
            providers.forEach((type, provider) -> Minecraft.RENDERERS.put(type, provider.create(new EntityRendererProvider.Context())));
        }
    }

    // Constructs the mod's @Mod classes of this dist, common ones first, with what their constructors ask for.
    private static void construct(String modId, Path root, Dist dist, IEventBus bus) throws Exception {
        Language.load("assets/" + modId + "/lang/en_us.json");
        ModContainer container = new ModContainer(modId);
        List<Class<?>> mods = new ArrayList<>();
        try (var files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                Mod mod = Class.forName(name, false, ModLoader.class.getClassLoader()).getAnnotation(Mod.class);
                // Classes are found by loading every class file under the mod root, unlike FML,
                // which uses scanned annotation data.
                if (mod != null && mod.value().equals(modId) && Arrays.asList(mod.dist()).contains(dist))
                    mods.add(Class.forName(name));
            }
        }
        mods.sort(Comparator.comparingInt(c -> -c.getAnnotation(Mod.class).dist().length));
        for (Class<?> mod : mods) {
            Constructor<?> constructor = mod.getConstructors()[0];
            Object[] args = new Object[constructor.getParameterCount()];
            for (int i = 0; i < args.length; i++) {
                Class<?> type = constructor.getParameterTypes()[i];
                // Any parameter that is neither the bus nor the container gets the dist, where FML
                // refuses parameter types it does not know.
                args[i] = type == IEventBus.class ? bus : type == ModContainer.class ? container : dist;
            }
            constructor.newInstance(args);
        }
    }
}
