// Game stand-in for this build.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public final class GuiGraphicsExtractor {
    private static final int SCALE = 2;
    private final BufferedImage image;
    private final Graphics2D graphics;
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    public final List<String> texts = new ArrayList<>();
    public final List<float[]> fills = new ArrayList<>();

    public GuiGraphicsExtractor(int width, int height) {
        image = new BufferedImage(width * SCALE, height * SCALE, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        graphics.scale(SCALE, SCALE);
        graphics.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 8));
        graphics.setColor(new Color(0xFF5B7F4A));
        // Starts from a solid background, where the game draws the GUI over the rendered world.
        graphics.fillRect(0, 0, width, height);
    }

    public Matrix3x2fStack pose() { return pose; }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        Vector2f a = pose.transformPosition(new Vector2f(x1, y1)), b = pose.transformPosition(new Vector2f(x2, y2));
        fills.add(new float[]{a.x, a.y, b.x, b.y, color});
        graphics.setColor(new Color(color, true));
        graphics.fill(new Rectangle2D.Float(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.abs(b.x - a.x), Math.abs(b.y - a.y)));
    }

    /**
     * The font argument is ignored and AWT's monospaced font draws instead; y moves down 7 because
     * AWT places text by its baseline.
     */
    public void text(Font font, String text, int x, int y, int color) {
        Vector2f at = pose.transformPosition(new Vector2f(x, y));
        texts.add(text);
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, at.x, at.y + 7);
    }

    public void text(Font font, Component text, int x, int y, int color) { text(font, text.getString(), x, y, color); }

    // Items are drawn as small squares in a colour of their own.
    public void item(ItemStack stack, int x, int y) { fill(x, y, x + 16, y + 16, 0xFF000000 | BuiltInRegistries.ITEM.getKey(stack.getItem()).hashCode()); }
    public void writePng(Path file) throws IOException { ImageIO.write(image, "png", file.toFile()); }
}
