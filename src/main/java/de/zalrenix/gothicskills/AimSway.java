package de.zalrenix.gothicskills;

/**
 * Schwankung beim Zielen, abhängig vom Fortschritt. Das Level (bis 50) deckt
 * 70 Prozent ab, Geschick (10 bis 100) die übrigen 30 Prozent; erst beides
 * zusammen hebt die Schwankung auf null.
 */
public final class AimSway {

    private static final float BASE_AMPLITUDE_DEG = 4.0F;

    private AimSway() {
    }

    /** Schwankung für diesen Fortschritt. */
    public static float amplitude(Progression p) {
        // Level caps at 50, so a level of 50 or above always gives the full 0.7.
        float levelPart = 0.7f * Math.clamp(p.level() / 50.0f, 0.0f, 1.0f);
        // Dexterity 10 gives 0 and 100 gives 0.3. For example, level 25 and dexterity 55 give 0.35
        // + 0.15 = 0.5, which is an amplitude of 2 degrees.
        float geschickPart = 0.3f * (p.dexterity() - 10) / 90.0f;
        float control = levelPart + geschickPart;
        return BASE_AMPLITUDE_DEG * (1.0f - control);
    }
}
