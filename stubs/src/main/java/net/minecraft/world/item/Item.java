// Game stand-in for this build.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    final Properties properties;
    public Item(Properties properties) { this.properties = properties; }
    public Item asItem() { return this; }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }

    public String getDescriptionId() {
        Identifier id = BuiltInRegistries.ITEM.getKey(this);
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    public static class Properties {
        int maxStackSize = 64;
        float attackDamage;
        EntityType<?> spawnEgg;
        public Properties sword(ToolMaterial material, float damage, float speed) { return tool(material, damage); }

        /**
         * Only sets stack size 1 and damage; the game also sets durability, repair items and
         * attack speed.
         */
        Properties tool(ToolMaterial material, float damage) {
            maxStackSize = 1;
            attackDamage = material.attackDamageBonus() + damage;
            return this;
        }

        /**
         * Does nothing here, unlike the game's fire resistance.
         */
        public Properties fireResistant() { return this; }
        public Properties spawnEgg(EntityType<?> type) { spawnEgg = type; return this; }
    }
}
