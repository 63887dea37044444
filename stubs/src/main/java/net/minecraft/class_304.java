// Stand-in for Minecraft's client/option/KeyBinding: a bound key and its pressed state.
package net.minecraft;

import it.optimizer.client.imixin.IKeybinding;
import java.util.ArrayList;
import java.util.List;
import org.lwjgl.glfw.GLFW;

public class class_304 implements IKeybinding {
    private static final List<class_304> ALL = new ArrayList<>();
    private final class_3675.class_306 defaultKey;
    private class_3675.class_306 field_1655; // boundKey
    private boolean pressed;

    public class_304(int code) {
        this.defaultKey = this.field_1655 = class_3675.class_307.field_1668.method_1447(code);
        ALL.add(this);
    }

    public static void method_1416(class_3675.class_306 key, boolean pressed) { // setKeyPressed
        // This matches by code alone and updates every binding on that code; the game keeps one
        // binding per key and matches the whole key.
        for (class_304 b : ALL) if (b.field_1655.method_1444() == key.method_1444()) b.pressed = pressed;
    }

    public class_3675.class_306 method_1429() { return defaultKey; } // getDefaultKey
    public boolean method_1434() { return pressed; } // isPressed
    public void method_23481(boolean pressed) { this.pressed = pressed; } // setPressed

    // IKeybinding's members, as KeyBindingMixin adds them: the bound key's live state.
    public boolean larpclient$isActuallyPressed() {
        long window = class_310.method_1551().method_22683().method_4490();
        if (field_1655.method_1442() == class_3675.class_307.field_1672)
            return GLFW.glfwGetMouseButton(window, field_1655.method_1444()) == GLFW.GLFW_PRESS;
        return class_3675.method_15987(window, field_1655.method_1444());
    }

    public void larpclient$resetPressed() {
        method_23481(larpclient$isActuallyPressed());
    }
}
