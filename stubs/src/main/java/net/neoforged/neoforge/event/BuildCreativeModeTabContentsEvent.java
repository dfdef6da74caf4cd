// Game stand-in for this build.
package net.neoforged.neoforge.event;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;

public final class BuildCreativeModeTabContentsEvent extends Event {
    private final Identifier tab;
    public BuildCreativeModeTabContentsEvent(Identifier tab) { this.tab = tab; }
    /**
     * Returns a plain Identifier here; NeoForge returns the tab's ResourceKey.
     */
    public Identifier getTabKey() { return tab; }
    public void accept(ItemLike item) { CreativeModeTabs.CONTENTS.get(tab).add(new ItemStack(item)); }
}
