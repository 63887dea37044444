// Not a game class: what the stand-in renderers drew, kept for tests to read. Call clear() between runs.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class RenderLog {
    /** Text; x, y, z after the matrix, scale = the matrix's x scale, colour as drawn (alpha 0 counts as opaque). */
    public record Text(String text, float x, float y, float z, float scale, int color, boolean shadow) {}

    /** A filled rectangle, corners after the matrix (x1 <= x2, y1 <= y2); colour ARGB as given. */
    public record Fill(float x1, float y1, float x2, float y2, int color) {}

    /** A texture drawn: id is the class_2960 (drawTexture) or the class_8685 skin (PlayerSkinDrawer); corners after the matrix. */
    public record Texture(Object id, float x1, float y1, float x2, float y2) {}

    /** An item stack drawn at x, y (after the matrix). */
    public record Item(class_1799 stack, float x, float y) {}

    /** One vertex, position after its matrix, colour ARGB, texture u, v (0 if none). */
    public record Vertex(float x, float y, float z, int color, float u, float v) {}

    /** A buffer drawn: by BufferRenderer.drawWithGlobalProgram (texture null) or by RenderLayer.draw (its texture). */
    public record Mesh(class_293.class_5596 mode, class_293 format, class_2960 texture, List<Vertex> vertices) {}

    /** DrawContext scissor: enabled with its rectangle (after the matrix), or disabled (all 0). */
    public record Scissor(boolean enabled, int x1, int y1, int x2, int y2) {}

    /** Everything, in drawing order. */
    public static final List<Object> ALL = new ArrayList<>();
    public static final List<Text> TEXTS = new ArrayList<>();
    public static final List<Fill> FILLS = new ArrayList<>();
    public static final List<Texture> TEXTURES = new ArrayList<>();
    public static final List<Item> ITEMS = new ArrayList<>();
    public static final List<Mesh> MESHES = new ArrayList<>();

    private RenderLog() {}

    public static synchronized void add(Object o) {
        ALL.add(o);
        if (o instanceof Text t) TEXTS.add(t);
        else if (o instanceof Fill f) FILLS.add(f);
        else if (o instanceof Texture t) TEXTURES.add(t);
        else if (o instanceof Item i) ITEMS.add(i);
        else if (o instanceof Mesh m) MESHES.add(m);
    }

    public static synchronized void clear() {
        ALL.clear();
        TEXTS.clear();
        FILLS.clear();
        TEXTURES.clear();
        ITEMS.clear();
        MESHES.clear();
    }

    /** The strings of all text drawn, in order. */
    public static synchronized List<String> strings() {
        List<String> out = new ArrayList<>();
        for (Text t : TEXTS) out.add(t.text());
        return out;
    }
}
