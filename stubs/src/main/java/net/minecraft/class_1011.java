// Stand-in for Minecraft's client/texture/NativeImage: a width x height array of ARGB pixels.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class class_1011 implements AutoCloseable {
    private final int width, height;
    private int[] pixels;

    public class_1011(int width, int height, boolean useStb) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    /** Reads an image file (PNG and whatever ImageIO knows). */
    public static class_1011 method_4309(InputStream in) throws IOException { // read
        BufferedImage img = ImageIO.read(in);
        if (img == null) throw new IOException("Could not load image");
        class_1011 out = new class_1011(img.getWidth(), img.getHeight(), false);
        img.getRGB(0, 0, out.width, out.height, out.pixels, 0, out.width);
        return out;
    }

    public int method_4307() { return width; } // getWidth
    public int method_4323() { return height; } // getHeight

    @Override
    public void close() {
        // Only drops the array; the game's image frees native memory.
        pixels = null;
    }
}
