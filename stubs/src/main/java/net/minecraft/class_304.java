// Stand-in for Minecraft's client/option/KeyBinding: a bound key and its pressed state.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private final String name;
    private final class_3675.class_306 defaultKey;
    private class_3675.class_306 field_1655; // boundKey
    private boolean pressed;

    public class_304(String name, int code) {
        this.name = name;
        this.defaultKey = this.field_1655 = class_3675.class_307.field_1668.method_1447(code);
        ALL.add(this);
    }

    public static void method_1416(class_3675.class_306 key, boolean pressed) { // setKeyPressed
        for (class_304 b : ALL) if (b.field_1655.method_1444() == key.method_1444()) b.pressed = pressed;
    }

    public class_3675.class_306 method_1429() { return defaultKey; } // getDefaultKey
    public boolean method_1434() { return pressed; } // isPressed
    public void method_23481(boolean pressed) { this.pressed = pressed; } // setPressed

    @Override
    public String toString() {
        return name;
    }
}
