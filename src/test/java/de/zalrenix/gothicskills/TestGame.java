package de.zalrenix.gothicskills;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/** Boots the stand-in game once for all tests, as the loader does at startup. */
final class TestGame {
    static {
        try {
            ModLoader.load(Dist.DEDICATED_SERVER, GothicSkills.class);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    static void boot() {
    }
}
