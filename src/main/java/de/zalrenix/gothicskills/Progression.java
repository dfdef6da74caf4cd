/*
 * Immutable record of a player's level, XP toward the next level, learning points and three skill
 * values, with the rules for levelling and training. The compact constructor clamps every field,
 * so each instance is in range. addXp and train return new records, or this same instance when
 * nothing changes.
 */
package de.zalrenix.gothicskills;

import java.math.BigInteger;
import java.util.Locale;

public record Progression(int level, BigInteger xp, int learningPoints, int oneHanded,
        int twoHanded, int dexterity) {
    public static final int MAX_LEVEL = 100;

    /**
     * THRESHOLDS[i] is the XP needed from level i to i+1; it must be built before START, whose
     * construction reads it.
     */
    private static final BigInteger[] THRESHOLDS = thresholds();
    public static final Progression START = new Progression(0, 0, 0, 10, 10, 10);

    public Progression(final int level, final int xp, final int lp, final int one, final int two,
            final int dex) {
        this(level, BigInteger.valueOf(xp), lp, one, two, dex);
    }

    public Progression {
        level = Math.clamp(level, 0, MAX_LEVEL);
        // XP stays between 0 and one below the current threshold, and is 0 at maximum level.
        xp = xp.max(BigInteger.ZERO).min(level == MAX_LEVEL
                ? BigInteger.ZERO
                : THRESHOLDS[level].subtract(BigInteger.ONE));
        learningPoints = Math.clamp(learningPoints, 0, 10000);
        oneHanded = Math.clamp(oneHanded, 10, 100);
        twoHanded = Math.clamp(twoHanded, 10, 100);
        dexterity = Math.clamp(dexterity, 10, 100);
    }

    // Each level needs 1.5 times the XP of the previous one, rounded up.
    private static BigInteger[] thresholds() {
        final BigInteger[] values = new BigInteger[MAX_LEVEL];
        values[0] = BigInteger.valueOf(500);
        // (3x + 1) / 2 in integer division is 1.5x rounded up: 500, 750, 1125, 1688.
        for (int i = 1; i < values.length; i++)
            values[i] = values[i - 1].multiply(BigInteger.valueOf(3))
                    .add(BigInteger.ONE).divide(BigInteger.TWO);
        return values;
    }

    public BigInteger nextLevelXp() {
        return level == MAX_LEVEL ? BigInteger.ZERO : THRESHOLDS[level];
    }

    public float xpFraction() {
        // Fraction for a progress bar; full at maximum level, where no next threshold exists.
        return level == MAX_LEVEL ? 1 : xp.floatValue() / nextLevelXp().floatValue();
    }

    /**
     * Adds every threshold below the current level to the XP, e.g. level 2 with 100 XP gives 500 +
     * 750 + 100 = 1350.
     */
    public BigInteger totalXp() {
        BigInteger n = xp;
        for (int i = 0; i < level; i++)
            n = n.add(THRESHOLDS[i]);
        return n;
    }

    public static String displayXp(final BigInteger n) {
        // Up to nine digits show in full, longer values in two-decimal scientific form, e.g.
        // 1234567890 shows as 1.23e+09.
        return n.toString().length() < 10 ? n.toString()
                : String.format(Locale.ROOT, "%.2e", n.doubleValue());
    }

    public int maxHp() {
        return 10 + 2 * level;
    }

    /**
     * Indexes 0, 1 and 2 are one-handed, two-handed and dexterity; any other index gives -1, which
     * cost treats as invalid.
     */
    public int skill(final int index) {
        return switch (index) {
            case 0 -> oneHanded;
            case 1 -> twoHanded;
            case 2 -> dexterity;
            default -> -1;
        };
    }

    public static int costAt(final int value) {
        return value < 30 ? 1 : value < 60 ? 2 : value < 90 ? 3 : 4;
    }

    public int cost(final int index, final int amount) {
        final int current = skill(index);
        // Only steps of 1 or 5 are allowed and 100 may not be passed; each point is priced at the
        // value it is bought from, e.g. 28 + 5 costs 1 + 1 + 2 + 2 + 2 = 8.
        if (current < 0 || amount != 1 && amount != 5 || current + amount > 100)
            return -1;
        int sum = 0;
        for (int i = 0; i < amount; i++)
            sum += costAt(current + i);
        return sum;
    }

    public Progression train(final int index, final int amount) {
        final int cost = cost(index, amount);
        // An invalid or unaffordable request returns this same instance.
        if (cost < 0 || cost > learningPoints)
            return this;
        return new Progression(level, xp, learningPoints - cost,
                oneHanded + (index == 0 ? amount : 0), twoHanded + (index == 1 ? amount : 0),
                dexterity + (index == 2 ? amount : 0));
    }

    public Progression addXp(final int reward) {
        return addXp(BigInteger.valueOf(reward));
    }

    public Progression addXp(final BigInteger reward) {
        // Non-positive rewards and maximum level return this instance, which awardXp relies on to
        // detect no change.
        if (reward.signum() <= 0 || level == MAX_LEVEL)
            return this;
        BigInteger remaining = xp.add(reward);
        int l = level, points = learningPoints;
        // Each crossed threshold is paid out of the XP and grants 10 learning points; e.g. level 0
        // with 400 XP plus 900 gives 1300, then 800 at level 1, then 50 at level 2 with 20 more
        // points.
        while (l < MAX_LEVEL && remaining.compareTo(THRESHOLDS[l]) >= 0) {
            remaining = remaining.subtract(THRESHOLDS[l]);
            l++;
            points += 10;
        }
        // Leftover XP is dropped at maximum level, and the constructor caps learning points at
        // 10000.
        return new Progression(l, l == MAX_LEVEL ? BigInteger.ZERO : remaining, points,
                oneHanded, twoHanded, dexterity);
    }
}
