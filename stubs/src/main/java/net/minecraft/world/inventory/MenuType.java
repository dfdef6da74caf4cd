// Game stand-in for this build.
package net.minecraft.world.inventory;

import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;

public final class MenuType<T extends AbstractContainerMenu> {
    public final IMenuTypeExtension.Factory<T> factory;
    public MenuType(IMenuTypeExtension.Factory<T> factory) { this.factory = factory; }
}
