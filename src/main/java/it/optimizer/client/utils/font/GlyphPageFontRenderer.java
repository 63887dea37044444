package it.optimizer.client.utils.font;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_1921;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;

import org.joml.Matrix4f;

/**
 * Draws text with a java.awt font. Characters 32-255 are rendered once into a white glyph page,
 * which becomes a game texture on first use; each character is then a textured quad tinted with
 * the text colour. Glyphs are drawn at half their pixel size, so a 14 px font is about as tall as
 * the game's own. If the named font is not installed, Java falls back to its Dialog font.
 * Colour codes (section sign plus 0-9, a-f, r) are honoured; other format codes are skipped.
 */
@Environment(EnvType.CLIENT)
public final class GlyphPageFontRenderer {
    private static final int FIRST = 32;
    private static final int LAST = 255;
    private static final int PAGE_WIDTH = 512;
    // Empty pixels on each side of a glyph, for overhangs such as italics.
    private static final int PAD = 2;
    private static final int[] CODE_COLORS = {
            0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
            0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF};
    private static int nextId;

    private final BufferedImage page;
    private final int[] glyphX = new int[LAST + 1];
    private final int[] glyphY = new int[LAST + 1];
    private final int[] advance = new int[LAST + 1];
    private final int lineHeight;
    private class_2960 texture;

    public static GlyphPageFontRenderer init(String fontName, int size, boolean bold, boolean italic, boolean antiAlias, boolean fractionalMetrics) {
        int style = (bold ? Font.BOLD : Font.PLAIN) | (italic ? Font.ITALIC : Font.PLAIN);
        return new GlyphPageFontRenderer(new Font(fontName, style, size), antiAlias, fractionalMetrics);
    }

    private GlyphPageFontRenderer(Font font, boolean antiAlias, boolean fractionalMetrics) {
        // Measure every glyph and lay them out in rows of the page.
        Graphics2D scratch = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        setup(scratch, font, antiAlias, fractionalMetrics);
        FontMetrics metrics = scratch.getFontMetrics();
        lineHeight = metrics.getHeight();
        int ascent = metrics.getAscent();
        scratch.dispose();
        int x = 0;
        int y = 0;
        for (int c = FIRST; c <= LAST; c++) {
            advance[c] = metrics.charWidth((char) c);
            if (x + advance[c] + PAD * 2 > PAGE_WIDTH) {
                x = 0;
                y += lineHeight;
            }
            glyphX[c] = x;
            glyphY[c] = y;
            x += advance[c] + PAD * 2;
        }

        page = new BufferedImage(PAGE_WIDTH, y + lineHeight, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = page.createGraphics();
        setup(g, font, antiAlias, fractionalMetrics);
        for (int c = FIRST; c <= LAST; c++) {
            g.drawString(String.valueOf((char) c), glyphX[c] + PAD, glyphY[c] + ascent);
        }
        g.dispose();
    }

    private static void setup(Graphics2D g, Font font, boolean antiAlias, boolean fractionalMetrics) {
        g.setFont(font);
        g.setColor(java.awt.Color.WHITE);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                antiAlias ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
                fractionalMetrics ? RenderingHints.VALUE_FRACTIONALMETRICS_ON : RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
    }

    /** Uploads the glyph page as a texture the first time text is drawn (on the render thread). */
    private class_2960 texture() {
        if (texture == null) {
            try {
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(page, "PNG", png);
                class_1011 image = class_1011.method_4309(new ByteArrayInputStream(png.toByteArray()));
                texture = class_2960.method_60655("larpclient", "font_" + nextId++);
                class_310.method_1551().method_1531().method_4616(texture, new class_1043(image));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return texture;
    }

    private static int glyph(char c) {
        return c >= FIRST && c <= LAST ? c : '?';
    }

    /** Draws text with its top left corner at x, y; returns the x where the text ends. */
    public int drawString(class_4587 matrices, String text, float x, float y, int color) {
        if (text == null || text.isEmpty()) {
            return (int) x;
        }
        // As in the game's text drawing, a colour without alpha is opaque.
        if ((color & 0xFC000000) == 0) {
            color |= 0xFF000000;
        }
        class_1921 layer = class_1921.method_62277(texture());
        Matrix4f matrix = matrices.method_23760().method_23761();
        class_287 builder = null;
        int current = color;
        float cursor = x;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) {
                char code = Character.toLowerCase(text.charAt(++i));
                int index = "0123456789abcdef".indexOf(code);
                if (index >= 0) {
                    current = (color & 0xFF000000) | CODE_COLORS[index];
                } else if (code == 'r') {
                    current = color;
                }
                continue;
            }
            int g = glyph(c);
            if (builder == null) {
                builder = class_289.method_1348().method_60827(layer.method_23033(), layer.method_23031());
            }
            float left = cursor - PAD / 2f;
            float right = left + (advance[g] + PAD * 2) / 2f;
            float bottom = y + lineHeight / 2f;
            float u1 = glyphX[g] / (float) page.getWidth();
            float u2 = (glyphX[g] + advance[g] + PAD * 2) / (float) page.getWidth();
            float v1 = glyphY[g] / (float) page.getHeight();
            float v2 = (glyphY[g] + lineHeight) / (float) page.getHeight();
            int a = current >>> 24, r = current >> 16 & 0xFF, gr = current >> 8 & 0xFF, b = current & 0xFF;
            builder.method_22918(matrix, left, y, 0).method_22913(u1, v1).method_1336(r, gr, b, a);
            builder.method_22918(matrix, left, bottom, 0).method_22913(u1, v2).method_1336(r, gr, b, a);
            builder.method_22918(matrix, right, bottom, 0).method_22913(u2, v2).method_1336(r, gr, b, a);
            builder.method_22918(matrix, right, y, 0).method_22913(u2, v1).method_1336(r, gr, b, a);
            cursor += advance[g] / 2f;
        }
        if (builder != null) {
            layer.method_60895(builder.method_60800());
        }
        return (int) cursor;
    }

    public int drawCenteredString(class_4587 matrices, String text, float x, float y, int color) {
        return drawString(matrices, text, x - getStringWidth(text) / 2f, y, color);
    }

    public int getStringWidth(String text) {
        if (text == null) {
            return 0;
        }
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) {
                i++;
                continue;
            }
            width += advance[glyph(c)];
        }
        return width / 2;
    }

    public int getHeight() {
        return lineHeight / 2;
    }
}
