// Stand-in of the game for this build.
package net.neoforged.fml;

import java.lang.reflect.Constructor;
import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.registries.*;

public final class ModLoader {
    public static void load(Dist dist, Class<?>... mods) throws ReflectiveOperationException {
        // Touching the game's own content classes registers it first, as the game's bootstrap does.
        Objects.hash(Blocks.AIR, Items.BOW, EntityTypes.PLAYER);
        IEventBus bus = BusBuilder.builder().build();
        ModContainer container = new ModContainer();
        for (Class<?> mod : mods) {
            Constructor<?> constructor = mod.getConstructors()[0];
            Object[] args = new Object[constructor.getParameterCount()];
            for (int i = 0; i < args.length; i++) {
                Class<?> type = constructor.getParameterTypes()[i];
                args[i] = type == IEventBus.class ? bus : type == ModContainer.class ? container : dist;
            }
            constructor.newInstance(args);
        }
        for (var registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.ITEM,
                BuiltInRegistries.POINT_OF_INTEREST_TYPE, BuiltInRegistries.VILLAGER_PROFESSION, NeoForgeRegistries.ATTACHMENT_TYPES,
                BuiltInRegistries.MENU))
            bus.post(new RegisterEvent(registry));
        bus.post(new EntityAttributeCreationEvent());
        bus.post(new RegisterSpawnPlacementsEvent());
        CreativeModeTabs.CONTENTS.keySet().forEach(tab -> bus.post(new BuildCreativeModeTabContentsEvent(tab)));
    }
}
