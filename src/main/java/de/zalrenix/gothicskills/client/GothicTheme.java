/*
 * Shared colours and drawing helpers for the mod's GUI: panel draws a framed dark box, and bar
 * draws a framed fill bar. Both stack fill calls, and each later fill paints over the earlier
 * ones.
 */
package de.zalrenix.gothicskills.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;

/** Gemeinsamer Stil: goldene Kanten, dunkle Flächen. */
final class GothicTheme {
    static final int GOLD = 0xFFD5B46B;
    static final int TEXT = 0xFFE0D9C5;
    static final int MUTED = 0xFF9B9689;

    private GothicTheme() {
    }

    /** Zierrahmen: Schatten, Goldkante, dunkler Grund mit Linien und goldene Eckpunkte. */
    static void panel(GuiGraphicsExtractor g, int x, int y, int w, int h) {
        g.fill(x - 2, y - 2, x + w + 2, y + h + 2, 0xD0000000);
        g.fill(x, y, x + w, y + h, 0xFF79633C);
        g.fill(x + 1, y + 1, x + w - 1, y + h - 1, 0xFF292926);
        g.fill(x + 3, y + 3, x + w - 3, y + h - 3, 0xFF151817);
        // Thin dark lines every 7 pixels, kept 5 pixels clear of the top and bottom edges.
        for (int yy = y + 5; yy < y + h - 5; yy += 7) {
            g.fill(x + 4, yy, x + w - 4, yy + 1, 0xFF1B1E1C);
        }
        // Four 3 by 3 gold squares, inset 2 pixels from each corner.
        for (int cx : new int[]{x + 2, x + w - 5}) {
            for (int cy : new int[]{y + 2, y + h - 5}) {
                g.fill(cx, cy, cx + 3, cy + 3, GOLD);
            }
        }
    }

    /** Gerahmter Füllbalken; der Anteil wird auf 0..1 begrenzt. */
    static void bar(GuiGraphicsExtractor g, int x, int y, int w, int h, float frac, int color) {
        g.fill(x - 1, y - 1, x + w + 1, y + h + 1, 0xFF76613F);
        g.fill(x, y, x + w, y + h, 0xFF080B09);
        // Example: w = 142 with frac 1.3 clamps to 1 and fills 142; frac 0.5 fills 71.
        int fill = Math.round(w * Math.clamp(frac, 0, 1));
        if (fill > 0) {
            g.fill(x, y, x + fill, y + h, color);
            // A one-pixel translucent white top row highlights the filled part only.
            g.fill(x, y, x + fill, y + 1, 0x55FFFFFF);
        }
    }
}
