// Stand-in for Minecraft's client/font/TextRenderer: a fixed-width font (6 px a character, 9 px high) that records what it draws.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_327 {
    public static final int CHAR_WIDTH = 6;
    public final int field_2000 = 9; // fontHeight

    /** 6 px per character; a formatting code (the section sign and the character after it) has no width. */
    public int method_1727(String text) { // getWidth
        if (text == null) return 0;
        int n = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7') i++;
            else n++;
        }
        return n * CHAR_WIDTH;
    }

    /** Records the text at (x, y) after the matrix; kept by an Immediate provider until its draw(). Returns the x after the text. */
    public int method_27521(String text, float x, float y, int color, boolean shadow, Matrix4f matrix,
                            class_4597 provider, class_327.class_6415 layer, int backgroundColor, int light) { // draw
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        Vector3f p = matrix.transformPosition(x, y, 0, new Vector3f());
        float scale = matrix.getScale(new Vector3f()).x;
        RenderLog.Text t = new RenderLog.Text(text, p.x, p.y, p.z, scale, color, shadow);
        if (provider instanceof class_4597.class_4598 immediate) immediate.pending.add(t);
        else RenderLog.add(t);
        return (int) (x + method_1727(text)) + (shadow ? 1 : 0);
    }

    public enum class_6415 { // TextLayerType
        field_33993 // NORMAL
    }
}
