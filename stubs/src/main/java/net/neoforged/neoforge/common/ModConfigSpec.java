// Stand-in of the game for this build.
package net.neoforged.neoforge.common;

public final class ModConfigSpec {
    public static final class Builder {
        public Builder comment(String comment) { return this; }

        public BooleanValue define(String name, boolean fallback) { return new BooleanValue(fallback); }

        public ModConfigSpec build() { return new ModConfigSpec(); }
    }

    public static final class BooleanValue {
        private boolean value;

        BooleanValue(boolean value) { this.value = value; }

        public Boolean get() { return value; }

        public void set(Boolean value) { this.value = value; }

        public void save() {}
    }
}
