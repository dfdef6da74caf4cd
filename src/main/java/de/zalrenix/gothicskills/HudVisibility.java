/*
 * Decides when an XP display shows: for 160 ticks after an observed total XP exceeds the previous
 * observation, or whenever pinned.
 */
package de.zalrenix.gothicskills;

import java.math.BigInteger;

public final class HudVisibility {
    private BigInteger previousXp;
    private long until;

    public void reset() {
        previousXp = null;
        until = 0;
    }

    public void observe(final long totalXp, final long tick) {
        observe(BigInteger.valueOf(totalXp), tick);
    }

    public void observe(final BigInteger totalXp, final long tick) {
        // The first observation after reset only sets the baseline, and equal or lower totals
        // never extend the display.
        if (previousXp != null && totalXp.compareTo(previousXp) > 0)
            until = tick + 160;
        previousXp = totalXp;
    }

    public void dismiss() {
        until = 0;
    }

    public boolean visible(final boolean pinned, final long tick) {
        return pinned || tick < until;
    }

    public static BigInteger totalXp(final Progression p) {
        return p.totalXp();
    }
}
