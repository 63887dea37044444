// Stand-in for Minecraft's client/gui/DrawContext: records what is drawn (RenderLog) after its own MatrixStack.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Function;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_332 {
    private static final class_1041 DEFAULT_WINDOW = new class_1041();
    private final class_4587 matrices = new class_4587();
    private final Deque<RenderLog.Scissor> scissors = new ArrayDeque<>();
    private final class_1041 window;

    /** Sized by the client's window, or 854x480 if there is none. */
    public class_332() {
        this(null);
    }

    public class_332(class_1041 window) {
        this.window = window;
    }

    private class_1041 window() {
        if (window != null) return window;
        class_310 mc = class_310.method_1551();
        class_1041 w = mc != null ? mc.method_22683() : null;
        return w != null ? w : DEFAULT_WINDOW;
    }

    public class_4587 method_51448() { return matrices; } // getMatrices
    public int method_51421() { return window().method_4486(); } // getScaledWindowWidth
    public int method_51443() { return window().method_4502(); } // getScaledWindowHeight

    private Vector3f at(float x, float y) {
        return matrices.method_23760().method_23761().transformPosition(x, y, 0, new Vector3f());
    }

    void record(Object id, float x1, float y1, float x2, float y2) {
        Vector3f a = at(x1, y1), b = at(x2, y2);
        RenderLog.add(new RenderLog.Texture(id, Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y)));
    }

    /**
     * Records the rectangle in RenderLog rather than drawing pixels as the game does.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) { // fill
        Vector3f a = at(x1, y1), b = at(x2, y2);
        RenderLog.add(new RenderLog.Fill(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y), color));
    }

    /** Returns the x after the text; null text draws nothing. */
    public int method_51433(class_327 tr, String text, int x, int y, int color, boolean shadow) { // drawText
        if (text == null) return 0;
        Matrix4f m = matrices.method_23760().method_23761();
        return tr.method_27521(text, x, y, color, shadow, m, null, class_327.class_6415.field_33993, 0, 0xF000F0);
    }

    public void method_25300(class_327 tr, String text, int centerX, int y, int color) { // drawCenteredTextWithShadow
        method_51433(tr, text, centerX - tr.method_1727(text) / 2, y, color, true);
    }

    public void method_25290(Function<class_2960, class_1921> layers, class_2960 id, int x, int y, float u, float v,
                             int width, int height, int textureWidth, int textureHeight) { // drawTexture
        // u, v and the texture size are ignored and only the screen rectangle is recorded, whereas
        // the game samples that part of the texture.
        layers.apply(id);
        record(id, x, y, x + width, y + height);
    }

    /** Empty stacks draw nothing. */
    public void method_51427(class_1799 stack, int x, int y) { // drawItem
        if (stack.method_7960()) return;
        Vector3f p = at(x, y);
        RenderLog.add(new RenderLog.Item(stack, p.x, p.y));
    }

    public void method_44379(int x1, int y1, int x2, int y2) { // enableScissor
        Vector3f a = at(x1, y1), b = at(x2, y2);
        RenderLog.Scissor s = new RenderLog.Scissor(true, (int) a.x, (int) a.y, (int) b.x, (int) b.y);
        scissors.push(s);
        RenderLog.add(s);
    }

    /** Throws on an unmatched call, as the game does. */
    public void method_44380() { // disableScissor
        if (scissors.isEmpty()) throw new IllegalStateException("Scissor stack underflow");
        scissors.pop();
        RenderLog.add(scissors.isEmpty() ? new RenderLog.Scissor(false, 0, 0, 0, 0) : scissors.peek());
    }
}
