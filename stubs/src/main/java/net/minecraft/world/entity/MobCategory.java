// Game stand-in for this build.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER(false), MISC(true);
    private final boolean friendly;
    MobCategory(boolean friendly) { this.friendly = friendly; }
    public boolean isFriendly() { return friendly; }
}
