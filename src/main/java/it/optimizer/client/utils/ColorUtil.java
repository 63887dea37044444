package it.optimizer.client.utils;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Colour helpers: time-based rainbow colours, blending and alpha fades.
 */
@Environment(EnvType.CLIENT)
public final class ColorUtil {
    /** Hue (0..1) that cycles every 4 seconds; each index step shifts it by 1/40 of a cycle. */
    private static float rainbowHue(int index) {
        return ((System.currentTimeMillis() + index * 100L) % 4000L) / 4000f;
    }

    /** Rainbow colour for a row index, at the given brightness (0..1). */
    public static Color rainbow(int index, float brightness) {
        return Color.getHSBColor(rainbowHue(index), 0.6f, Math.max(0f, Math.min(1f, brightness)));
    }

    /** Blends from one colour to another; t is clamped to 0..1. */
    public static Color blend(Color from, Color to, float t) {
        t = Math.max(0f, Math.min(1f, t));
        return new Color(
                (int) (from.getRed() + (to.getRed() - from.getRed()) * t),
                (int) (from.getGreen() + (to.getGreen() - from.getGreen()) * t),
                (int) (from.getBlue() + (to.getBlue() - from.getBlue()) * t),
                (int) (from.getAlpha() + (to.getAlpha() - from.getAlpha()) * t));
    }

    /** Moves the alpha toward targetAlpha by step * 255 (at least 1), without passing it. */
    public static Color fadeAlpha(float step, int targetAlpha, Color color) {
        int alpha = color.getAlpha();
        int change = Math.max(1, Math.round(step * 255));
        alpha = alpha < targetAlpha ? Math.min(targetAlpha, alpha + change) : Math.max(targetAlpha, alpha - change);
        return new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha);
    }

    public static Color getRainbowColor(int index, int alpha) {
        Color c = rainbow(index, 1f);
        return new Color(c.getRed(), c.getGreen(), c.getBlue(), alpha);
    }
}
