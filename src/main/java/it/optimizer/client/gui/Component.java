package it.optimizer.client.gui;

import it.optimizer.client.gui.components.ModuleButton;
import it.optimizer.client.module.setting.Setting;
import it.optimizer.client.utils.FontRenderer;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * One settings row under a ModuleButton. The row sits offset pixels below the module button and is
 * as tall as the window header. x and y are its left and top edges; width and height are its right
 * and bottom edges, refreshed on every render.
 */
@Environment(EnvType.CLIENT)
public abstract class Component {
    public final class_310 mc = class_310.method_1551();
    public final ModuleButton parent;
    public final Setting setting;
    /**
     * Measured from the top of the module button, so the first row is one header height down.
     */
    public int offset;
    public int x, y, width, height;

    public Component(ModuleButton parent, Setting setting, int offset) {
        this.parent = parent;
        this.setting = setting;
        this.offset = offset;
        // Bounds are set now so hit tests before the first render see a real rectangle.
        updateBounds();
    }

    public int parentX() {
        return parent.parent.x;
    }

    public int parentY() {
        return parent.parent.y;
    }

    public int parentWidth() {
        return parent.parent.width;
    }

    public int parentHeight() {
        return parent.parent.height;
    }

    public int parentOffset() {
        return parent.offset;
    }

    private void updateBounds() {
        x = parentX();
        y = parentY() + parentOffset() + offset;
        // These hold edges, not sizes: x 100 and a window width of 120 give width 220.
        width = x + parentWidth();
        height = y + parentHeight();
    }

    public void render(class_332 context, int mouseX, int mouseY, float delta) {
        // Subclasses call this first; otherwise they would draw and hit test with the previous
        // frame's edges.
        updateBounds();
    }

    public boolean isHovered(double mouseX, double mouseY) {
        // Strict comparisons: a mouse exactly on an edge counts as outside.
        return mouseX > x && mouseX < width && mouseY > y && mouseY < height;
    }

    /** Light overlay while the row is under the mouse and its window is not being dragged. */
    protected void renderHover(class_332 context, int mouseX, int mouseY) {
        if (isHovered(mouseX, mouseY) && !parent.parent.dragging) {
            context.method_25294(x, y, width, height, new Color(255, 255, 255, 25).getRGB());
        }
    }

    /** Draws text at 0.65 scale with its top left corner at textX, textY. */
    protected void drawSmallText(class_332 context, String text, float textX, float textY, int color) {
        // The matrix is restored after drawing, so the scale applies only to this text.
        context.method_51448().method_22903();
        context.method_51448().method_46416(textX, textY, 0);
        context.method_51448().method_22905(0.65f, 0.65f, 1f);
        FontRenderer.drawString(text, context, 0, 0, color);
        context.method_51448().method_22909();
    }

    /** The textY that centres small text vertically in the row. */
    protected float centeredTextY() {
        // Example: header 16 and font height 9 give y + (16 - 5.85) / 2 = y + 5.075.
        return y + (parentHeight() - FontRenderer.getHeight() * 0.65f) / 2f;
    }

    /** Width of text drawn by drawSmallText. */
    protected static int smallWidth(String text) {
        // Truncated toward zero, so it can be up to a pixel short of the drawn width.
        return (int) (FontRenderer.getWidth(text) * 0.65f);
    }

    public void onUpdate() {
    }

    public void onGuiClose() {
    }

    public void keyPressed(int keyCode, int scanCode, int modifiers) {
    }

    public void mouseClicked(double mouseX, double mouseY, int button) {
    }

    public void mouseReleased(double mouseX, double mouseY, int button) {
    }

    public void mouseDragged(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
    }
}
