// Game stand-in for this build.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String namespace;
    private final Map<Identifier, Supplier<? extends T>> entries = new LinkedHashMap<>();
    protected DeferredRegister(Registry<T> registry, String namespace) { this.registry = registry; this.namespace = namespace; }
    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) { return new DeferredRegister<>(registry, namespace); }
    public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }
    public static Items createItems(String namespace) { return new Items(namespace); }
    public static Entities createEntities(String namespace) { return new Entities(namespace); }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        Identifier id = Identifier.fromNamespaceAndPath(namespace, name);
        // Repeated names overwrite here; NeoForge throws on duplicates and on registration after
        // the event fired.
        entries.put(id, supplier);
        return holder(id);
    }

    protected <I extends T> DeferredHolder<T, I> holder(Identifier id) { return DeferredHolder.create(registry, id); }

    public void register(IEventBus bus) {
        // Attaching to a second bus adds another listener here; NeoForge throws.
        bus.addListener(RegisterEvent.class, e -> {
            if (e.getRegistry() == registry) entries.forEach((id, supplier) -> registry.register(id, supplier.get()));
        });
    }

    @SuppressWarnings("unchecked")
    public static final class Blocks extends DeferredRegister<Block> {
        private Blocks(String namespace) { super(BuiltInRegistries.BLOCK, namespace); }

        @Override
        protected <I extends Block> DeferredHolder<Block, I> holder(Identifier id) { return new DeferredBlock<>(id); }

        public DeferredBlock<Block> registerSimpleBlock(String name, UnaryOperator<Block.Properties> properties) {
            // The block properties likewise get no id here.
            return (DeferredBlock<Block>) register(name, () -> new Block(properties.apply(new Block.Properties())));
        }
    }

    @SuppressWarnings("unchecked")
    public static final class Items extends DeferredRegister<Item> {
        private Items(String namespace) { super(BuiltInRegistries.ITEM, namespace); }

        @Override
        protected <I extends Item> DeferredHolder<Item, I> holder(Identifier id) { return new DeferredItem<>(id); }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory,
                UnaryOperator<Item.Properties> properties) {
            // Fresh properties get no id here; NeoForge sets the registry key on them before
            // calling the factory.
            return (DeferredItem<I>) this.<I>register(name, () -> factory.apply(properties.apply(new Item.Properties())));
        }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory) {
            return registerItem(name, factory, p -> p);
        }

        public DeferredItem<Item> registerSimpleItem(String name, UnaryOperator<Item.Properties> properties) {
            return registerItem(name, Item::new, properties);
        }

        public DeferredItem<Item> registerSimpleItem(String name) { return registerSimpleItem(name, p -> p); }

        public DeferredItem<BlockItem> registerSimpleBlockItem(DeferredBlock<?> block) {
            return registerItem(block.getId().getPath(), p -> new BlockItem(block.get(), p));
        }
    }

    public static final class Entities extends DeferredRegister<EntityType<?>> {
        private Entities(String namespace) { super(BuiltInRegistries.ENTITY_TYPE, namespace); }

        public <E extends Entity> DeferredHolder<EntityType<?>, EntityType<E>> registerEntityType(String name, EntityType.EntityFactory<E> factory,
                MobCategory category, UnaryOperator<EntityType.Builder<E>> builder) {
            return register(name, () -> builder.apply(EntityType.Builder.of(factory, category)).build());
        }
    }
}
