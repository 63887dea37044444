// Stand-in for Minecraft's client/gui/screen/Screen: title, size, children, and the input a run sends it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.lwjgl.glfw.GLFW;

public class class_437 implements class_364, class_4068 {
    protected final class_2561 title;
    private final List<class_364> children = new ArrayList<>();
    public class_310 field_22787; // client
    public int field_22789; // width
    public int field_22790; // height

    protected class_437(class_2561 title) {
        this.title = title;
    }

    /** Called by setScreen: size the screen and build it. */
    public final void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        this.field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {} // init
    public void method_25432() {} // removed
    public class_2561 method_25440() { return title; } // getTitle
    public boolean method_25421() { return true; } // shouldPause
    public boolean method_25422() { return true; } // shouldCloseOnEsc
    public List<? extends class_364> method_25396() { return children; } // children

    protected <T extends class_364> T method_37063(T child) { // addDrawableChild
        children.add(child);
        return child;
    }

    public void method_25419() { // close
        field_22787.method_1507(null);
    }

    /**
     * Draws nothing, where the game's screen draws a background behind its widgets.
     */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {} // renderBackground

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { // render: the background, then the children
        method_25420(context, mouseX, mouseY, delta);
        for (class_364 c : children) if (c instanceof class_4068 d) d.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) { // keyPressed
        // Escape only; the game also moves focus with Tab and the arrow keys.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE && method_25422()) {
            method_25419();
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) { // mouseClicked
        // Does not focus the clicked child, as the game's screen does.
        for (class_364 c : new ArrayList<>(children)) if (c.method_25402(mouseX, mouseY, button)) return true;
        return false;
    }
}
