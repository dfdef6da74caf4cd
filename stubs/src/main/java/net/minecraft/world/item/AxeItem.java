// Game stand-in for this build.
package net.minecraft.world.item;

public class AxeItem extends Item {
    public AxeItem(ToolMaterial material, float damage, float speed, Properties properties) { super(properties.tool(material, damage)); }
}
