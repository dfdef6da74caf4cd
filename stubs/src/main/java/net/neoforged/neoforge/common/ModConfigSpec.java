// Game stand-in for this build.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class ModConfigSpec {
    private final List<BooleanValue> values;
    private Path file;
    private ModConfigSpec(List<BooleanValue> values) { this.values = values; }

    public void load(Path file) {
        this.file = file;
        try {
            // Reads only lines starting with the name plus " =", and any value not ending in true
            // becomes false; NeoForge parses TOML.
            if (Files.exists(file)) for (String line : Files.readAllLines(file)) for (BooleanValue v : values)
                if (line.startsWith(v.name + " =")) v.value = line.endsWith("true");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void save() {
        StringBuilder text = new StringBuilder();
        values.forEach(v -> text.append("#").append(v.comment).append("\n").append(v.name).append(" = ").append(v.value).append("\n"));
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static final class Builder {
        private final List<BooleanValue> values = new ArrayList<>();
        private String comment = "";
        public Builder comment(String comment) { this.comment = comment; return this; }

        public BooleanValue define(String name, boolean fallback) {
            // The comment stays for all later defines; NeoForge's builder clears it after each
            // entry.
            BooleanValue value = new BooleanValue(name, comment, fallback);
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            ModConfigSpec spec = new ModConfigSpec(values);
            values.forEach(v -> v.spec = spec);
            return spec;
        }
    }

    public static final class BooleanValue {
        private final String name, comment;
        private boolean value;
        private ModConfigSpec spec;
        BooleanValue(String name, String comment, boolean value) { this.name = name; this.comment = comment; this.value = value; }
        public Boolean get() { return value; }
        public void set(Boolean value) { this.value = value; }
        public void save() { spec.save(); }
    }
}
